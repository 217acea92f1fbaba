// Stand-in for Google Mobile Ads' AdSize (obfuscated name g); local stand-in, no network.
package com.google.android.gms.ads;

public final class g {
    /** Full width, height by screen height (SMART_BANNER). */
    public static final g g = new g(-1, -2);

    /** In dp; -1 = full width, -2 = automatic height. */
    final int width;
    final int height;

    g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
