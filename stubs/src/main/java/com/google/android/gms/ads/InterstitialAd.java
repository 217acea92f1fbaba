// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name k); local stand-in, no network.
// A load reports loaded on the main looper; show reports opened, then closed. Shows are counted
// in shownCount and the last one kept in lastShown, for tests.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k {
    public static int shownCount;
    public static k lastShown;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public k(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** setAdListener */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** loadAd */
    public void a(d_2 request) {
        main.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.a();
            }
        });
    }

    /** show: only a loaded ad is shown, once. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shownCount++;
        lastShown = this;
        main.post(() -> {
            if (listener != null) {
                listener.c();
            }
        });
        main.post(() -> {
            if (listener != null) {
                listener.b();
            }
        });
    }
}
