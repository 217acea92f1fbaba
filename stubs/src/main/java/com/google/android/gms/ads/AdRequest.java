// Stand-in for Google Mobile Ads' AdRequest; local stand-in, no network.
package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * DEVICE_ID_EMULATOR is a plain word here, not the SDK's value; the test devices are stored but
 * nothing reads them.
 */
public final class AdRequest {
    /** The emulator's test device id (AdRequest.DEVICE_ID_EMULATOR). */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    final Set<String> testDevices;

    AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

	public static final class Builder {
	    private final Set<String> testDevices = new LinkedHashSet<>();

	    public AdRequest.Builder addTestDevice(String deviceId) {
	        testDevices.add(deviceId);
	        return this;
	    }

	    public AdRequest build() {
	        return new AdRequest(new LinkedHashSet<>(testDevices));
	    }
	}
}
