// Stand-in for Play Games' base of an api call (obfuscated name g); local stand-in, no network.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.internal.GamesClientImpl;

public abstract class g {
    public g(GoogleApiClient client) {
    }

    /** The result for a failed call. */
    public abstract Result c(Status status);

    /** Runs the call on the games client. */
    public abstract void a(GamesClientImpl games);
}
