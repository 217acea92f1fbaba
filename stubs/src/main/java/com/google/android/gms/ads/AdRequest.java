// Stand-in for Google Mobile Ads' AdRequest (obfuscated name d_2); local stand-in, no network.
package com.google.android.gms.ads;

import java.util.Set;

public final class d_2 {
    /** The emulator's test device id (AdRequest.DEVICE_ID_EMULATOR). */
    public static final String a = "emulator";

    final Set<String> testDevices;

    d_2(Set<String> testDevices) {
        this.testDevices = testDevices;
    }
}
