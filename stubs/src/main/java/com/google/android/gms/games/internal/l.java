// Stand-in for Play Games' internal logger (obfuscated name l); local stand-in, no network.
package com.google.android.gms.games.internal;

import android.util.Log;

public final class l {
    private l() {
    }

    public static void a(String tag, String message) {
        Log.w(tag, message);
    }
}
