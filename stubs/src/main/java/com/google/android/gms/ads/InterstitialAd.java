// Stand-in for Google Mobile Ads' InterstitialAd; local stand-in, no network.
// A load reports loaded on the main looper; show reports opened, then closed. Shows are counted
// in shownCount and the last one kept in lastShown, for tests.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static int shownCount;
    public static InterstitialAd lastShown;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        // No ad unit id check; the SDK throws IllegalStateException if it is unset.
        main.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** show: only a loaded ad is shown, once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shownCount++;
        lastShown = this;
        main.post(() -> {
            if (listener != null) {
                listener.onAdOpened();
            }
        });
        // Closes at once; the SDK reports closed only when the user dismisses the ad.
        main.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
