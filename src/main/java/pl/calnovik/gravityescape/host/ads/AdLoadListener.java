package pl.calnovik.gravityescape.host.ads;

import com.google.android.gms.ads.AdListener;

/**
 * A class responsible for setting proper flags for the controller, when the ad is
 * loaded or closed.
 */
class AdLoadListener extends AdListener {

    final AdController controller;

    AdLoadListener(AdController controller) {
        this.controller = controller;
    }

    /**
     * These two callbacks are the only writers of adLoaded shown here, and isActive depends on
     * them.
     */
    @Override
    public void onAdOpened() {
        controller.adLoaded = false;
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        controller.adLoaded = true;
        super.onAdLoaded();
    }
}
