// Stand-in for Play Games' Games client lookup (obfuscated name c_2); local stand-in, no network.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public final class c_2 {
    private c_2() {
    }

    /** The games client of a connected api client. */
    public static com.google.android.gms.games.internal.c_2 a(GoogleApiClient client) {
        if (!client.connected) {
            throw new IllegalStateException("GoogleApiClient must be connected.");
        }
        return client.games;
    }

    /** The games client, or null when not connected. */
    public static com.google.android.gms.games.internal.c_2 a(GoogleApiClient client, boolean required) {
        return client.connected || required ? a(client) : null;
    }
}
