// Stand-in for Google Mobile Ads' AdSize; local stand-in, no network.
package com.google.android.gms.ads;

/**
 * Only SMART_BANNER, and no size getters, unlike the SDK's AdSize.
 */
public final class AdSize {
    /** Full width, height by screen height (SMART_BANNER). */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    /** In dp; -1 = full width, -2 = automatic height. */
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
