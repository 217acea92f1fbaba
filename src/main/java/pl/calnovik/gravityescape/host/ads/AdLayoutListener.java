/*
 * Called on every global layout pass of the view tree it is registered with, so the value follows
 * the banner being attached, detached and resized.
 */
package pl.calnovik.gravityescape.host.ads;

import android.view.ViewTreeObserver;

/**
 * Keeps the controller's state equal to the space the banner takes from the top of the screen, in
 * pixels (its bottom edge, top margin included), or 0 while the banner is not attached.
 */
class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final AdController controller;

    AdLayoutListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onGlobalLayout() {
        // A null or detached banner counts as no banner, so the state falls back to 0.
        if (controller.adView != null && controller.adView.getParent() != null) {
            controller.state = controller.adView.getBottom();
        } else {
            controller.state = 0;
        }
    }
}
