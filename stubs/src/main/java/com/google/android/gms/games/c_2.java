// Stand-in for Play Games' Games client lookup (obfuscated name c_2); local stand-in, no network.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class c_2 {
    private c_2() {
    }

    /** The games client of a connected api client. */
    public static GamesClientImpl a(GoogleApiClient client) {
        if (!client.connected) {
            throw new IllegalStateException("GoogleApiClient must be connected.");
        }
        return client.games;
    }

    /** The games client, or null when not connected. */
    public static GamesClientImpl a(GoogleApiClient client, boolean required) {
        return client.connected || required ? a(client) : null;
    }
}
