package pl.calnovik.gravityescape.host.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import pl.calnovik.gravityescape.observer.Observer;

/**
 * A simple forwarding AdListener, which sends information about AdMob callbacks to the other
 * listener.
 */
public class AdEventForwarder extends AdListener {

    /**
     * The listener may be null. Every callback checks it before forwarding and always calls super
     * afterwards.
     */
    private final Observer listener;

    private InterstitialAd interstitial;

    public AdEventForwarder(InterstitialAd interstitial, Observer listener) {
        this.listener = listener;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
        super.onAdClosed();
    }

    @Override
    public void onAdLoaded() {
        // show the interstitial as soon as it is loaded
        interstitial.show();
        if (listener != null) {
            listener.onAdLoaded();
        }
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        if (listener != null) {
            listener.onAdOpened();
        }
        super.onAdOpened();
    }

    /**
     * The error code is passed through to onAdFailedToLoad unchanged.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (listener != null) {
            listener.onAdFailedToLoad(errorCode);
        }
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        if (listener != null) {
            listener.onAdLeftApplication();
        }
        super.onAdLeftApplication();
    }
}
