// Stand-in for Google+'s client (obfuscated name plus.internal.g); local stand-in, no network, only
// what the first commit's plus/e.java needs to compile.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class g {
    public g(Context context, Looper looper, ClientSettings settings, PlusSession session,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
    }
}
