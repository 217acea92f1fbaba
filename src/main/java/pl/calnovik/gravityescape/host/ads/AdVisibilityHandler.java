/*
 * Carries out the ad requests that AdController posts as empty messages, running each one on this
 * handler's thread. The message code picks the action: load or show the interstitial, load a
 * banner, or attach or detach the banner view in the host layout. Nothing happens until the
 * controller has a banner view, so messages are ignored before attachTo and after destroy. Once
 * the removal callback reports done, every message is treated as HIDE.
 */
package pl.calnovik.gravityescape.host.ads;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import pl.calnovik.gravityescape.host.AdHost;
import pl.calnovik.gravityescape.platform.host.billing.RemoveAdsManager;

/**
 * Handler for loading, showing and hiding ads. Once the callback reports that ads are removed,
 * every message hides the banner.
 */
public class AdVisibilityHandler extends Handler {

    /**
     * Message codes posted by AdController; LISTEN loads or shows the interstitial, BANNER sends a
     * banner request.
     */
    public static final int LISTEN = 0;

    public static final int BANNER = 1;

    public static final int SHOW = 2;

    public static final int HIDE = 3;

    private static final String TAG = AdVisibilityHandler.class.getSimpleName();

    private final AdHost host;

    /**
     * Stays null until setCallback; while null, each message is handled with the code it was sent
     * with.
     */
    private RemoveAdsManager callback;

    private final AdController controller;

    public AdVisibilityHandler(AdController controller, AdHost host) {
        super();
        this.controller = controller;
        this.host = host;
    }

    public void setCallback(RemoveAdsManager callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        AdView adView = controller.getAdView();
        if (null == adView) {
            return;
        }
        int input = msg.what;
        Log.d(TAG, "handleMessage input przed showAds " + input);
        // Forcing HIDE also turns LISTEN and BANNER into a detach, so no new ad is loaded once
        // removal is done.
        if (null != callback && callback.isDone()) {
            input = HIDE;
        }
        Log.d(TAG, "handleMessage input po showAds " + input);
        switch (input) {
            case LISTEN:
                controller.loadInterstitial();
                break;
            case BANNER:
                controller.loadBanner();
                break;
            case SHOW:
                RelativeLayout parent = host.getLayout();
                // If the banner is already in the host layout, it is not added twice.
                if (adView.getParent() != null && adView.getParent()
                                                        .equals(parent)) {
                    return;
                } else {
                    parent.addView(adView, controller.createLayoutParams());
                    controller.setShown(true);
                }
                break;
            case HIDE:
                parent = host.getLayout();
                // The banner is detached only from the host layout; a view with no parent or
                // another parent is left alone.
                if (adView.getParent() == null || !adView.getParent()
                                                         .equals(parent)) {
                    return;
                } else {
                    parent.removeView(adView);
                    controller.setShown(false);
                }
                break;
        }
    }
}
