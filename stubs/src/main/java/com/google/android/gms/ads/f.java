// Stand-in for Google Mobile Ads' AdRequest.Builder (obfuscated name f); local stand-in, no network.
package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class f {
    private final Set<String> testDevices = new LinkedHashSet<>();

    /** addTestDevice */
    public f b(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    /** build */
    public d_2 a() {
        return new d_2(new LinkedHashSet<>(testDevices));
    }
}
