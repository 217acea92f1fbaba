package pl.calnovik.gravityescape.host.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import pl.calnovik.gravityescape.GameConfig;
import pl.calnovik.gravityescape.observer.Observable;
import pl.calnovik.gravityescape.observer.Observer;
import pl.calnovik.gravityescape.host.AdHost;
import pl.calnovik.gravityescape.platform.host.billing.RemoveAdsManager;

/**
 * Only one observer is kept at a time, and each new one replaces the previous one.
 */
public class AdController implements Observable {

    private AdHost host;

    private String adUnitId;

    private String interstitialAdUnitId;

    private String[] testDevices;

    /**
     * Banner ad displayed on top of the screen.
     */
    AdView adView;

    /**
     * Used for state managing
     */
    private AdVisibilityHandler handler;

    private InterstitialAd interstitial;

    private Observer listener;

    /**
     * State of the object, informing user of the adController.
     */
    volatile int state;

    /**
     * A flag indicating, whether the banner is loaded.
     */
    boolean adLoaded = false;

    /**
     * Determines, whether the banner is attached to the layout or not.
     */
    private boolean visible = false;

    /**
     * The handler runs on the looper of the constructing thread. Since it adds and removes views,
     * construct this controller on the UI thread.
     */
    public AdController(AdHost host, String adUnitId, String interstitialAdUnitId, String[] testDevices) {
        this.host = host;
        this.adUnitId = adUnitId;
        this.interstitialAdUnitId = interstitialAdUnitId;

        this.handler = new AdVisibilityHandler(this, this.host);

        this.testDevices = testDevices;
    }

    public void resume() {
        // resume ad
        if (adView != null) {
            adView.resume();
        }
    }

    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * After adView is cleared, the handler drops every message until attachTo runs again.
     */
    public void destroy() {
        // destroy and dereference object
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
    }

    public void setCallback(RemoveAdsManager removeListener) {
        handler.setCallback(removeListener);
    }

    public AdView getAdView() {
        return adView;
    }

    /**
     * Decorates the given <code>layout</code> with appropriate AdMob elements.
     *
     * @param layout main layout, on which the AdMob view will be placed.
     */
    public void attachTo(RelativeLayout layout) {
        // Must run before loadBanner, loadInterstitial or any handler message, because those
        // dereference adView and interstitial.
        adView = new AdView(host.getContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adUnitId);
        ViewTreeObserver vto = adView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new AdLayoutListener(this));
        interstitial = new InterstitialAd(host.getContext());
        interstitial.setAdUnitId(interstitialAdUnitId);
        layout.addView(adView, createLayoutParams());
        setShown(true);
    }

    /**
     * Creates a layout parameter for the view, by placing it at the top of the parent.
     *
     * @return the constructed rule
     */
    public RelativeLayout.LayoutParams createLayoutParams() {

        RelativeLayout.LayoutParams params;
        DisplayMetrics dm = new DisplayMetrics();
        host.getWindowManager()
            .getDefaultDisplay()
            .getMetrics(dm);
        // The margin is based on the shorter screen side, so it is the same in portrait and
        // landscape. Each product is truncated separately; for example, 1080 with fractions 0.05
        // and 0.02 gives 54 + 21 = 75.
        int shortDimen = Math.min(dm.widthPixels, dm.heightPixels);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                 RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.topMargin = (int) (shortDimen * GameConfig.gravityStrength);
        params.topMargin += (int) (shortDimen * GameConfig.wallOffset);
        return params;
    }

    /**
     * Loads a new banner ad request.
     */
    public void loadBanner() {
        adView.setAdListener(new AdLoadListener(this));

        AdRequest.Builder adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

        // A null testDevices array throws NullPointerException here, while an empty one adds no
        // ids.
        for (String id : testDevices) {
            adRequest.addTestDevice(id);
        }

        adView.loadAd(adRequest.build());
    }

    /**
     * Shows the interstitial ad if it is loaded, otherwise starts loading it.
     */
    public void loadInterstitial() {
        // The forwarder takes the current listener, which is then cleared, so a later call without
        // a new requestInterstitial forwards events to nobody.
        interstitial.setAdListener(new AdEventForwarder(interstitial, listener));
        listener = null;

        // A loaded interstitial is shown at once. Otherwise a new request is made, and the
        // forwarder shows the ad when it finishes loading.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            for (String id : testDevices) {
                builder.addTestDevice(id);
            }
            interstitial.loadAd(builder.build());
        }
    }

    /**
     * Determines, whether the ad is visible or not. Useful when AdMob client checks, if the ads
     * have to be made visible.
     *
     * @param visible specifies the validity of the ad.
     */
    public void setShown(boolean visible) {
        this.visible = visible;
    }

    /**
     * Queues LISTEN, which calls loadInterstitial on the handler thread and passes this listener
     * to the forwarder.
     */
    @Override
    public void requestInterstitial(Observer listener) {
        this.listener = listener;
        handler.sendEmptyMessage(AdVisibilityHandler.LISTEN);
    }

    @Override
    public void requestBanner(Observer listener) {
        this.listener = listener;
        handler.sendEmptyMessage(AdVisibilityHandler.BANNER);
    }

    @Override
    public void showBanner() {
        handler.sendEmptyMessage(AdVisibilityHandler.SHOW);
    }

    @Override
    public void hideBanner() {
        handler.sendEmptyMessage(AdVisibilityHandler.HIDE);
    }

    /**
     * The banner counts as active only when it has loaded and is attached to the layout.
     */
    @Override
    public boolean isBannerShown() {
        return adLoaded && visible;
    }

    @Override
    public int getBannerBottom() {
        return state;
    }

    /**
     * Returns true only on the first call ever. commit writes the flag synchronously, so every
     * later call returns false.
     */
    @Override
    public boolean isFirstRun() {
        SharedPreferences prefs = host.getContext()
                                      .getSharedPreferences("AdsPref", Context.MODE_PRIVATE);
        boolean firstRun = prefs.getBoolean("AdsPrefFirstRun", true);
        if (firstRun) {
            prefs.edit()
                 .putBoolean("AdsPrefFirstRun", false)
                 .commit();
        }
        return firstRun;
    }
}
