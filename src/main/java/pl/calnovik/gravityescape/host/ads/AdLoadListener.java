package pl.calnovik.gravityescape.host.ads;

/**
 * A class responsible for setting proper flags for the controller, when the ad is
 * loaded or closed.
 */
class AdLoadListener extends com.google.android.gms.ads.a_2 {

    final AdController controller;

    AdLoadListener(AdController controller) {
        this.controller = controller;
    }

    /**
     * These two callbacks are the only writers of adLoaded shown here, and isActive depends on
     * them.
     */
    @Override
    public void c() {
        controller.adLoaded = false;
        super.c();
    }

    @Override
    public void a() {
        controller.adLoaded = true;
        super.a();
    }
}
