package pl.calnovik.gravityescape.host.ads;

import com.google.android.gms.ads.k;

import pl.calnovik.gravityescape.observer.Observer;

/**
 * A simple forwarding AdListener, which sends information about AdMob callbacks to the other
 * listener.
 */
public class AdEventForwarder extends com.google.android.gms.ads.a_2 {

    /**
     * The listener may be null. Every callback checks it before forwarding and always calls super
     * afterwards.
     */
    private final Observer listener;

    private k interstitial;

    public AdEventForwarder(k interstitial, Observer listener) {
        this.listener = listener;
        this.interstitial = interstitial;
    }

    @Override
    public void b() {
        if (listener != null) {
            listener.onClose();
        }
        super.b();
    }

    @Override
    public void a() {
        // show the interstitial as soon as it is loaded
        interstitial.b();
        if (listener != null) {
            listener.onOpen();
        }
        super.a();
    }

    @Override
    public void c() {
        if (listener != null) {
            listener.onBack();
        }
        super.c();
    }

    /**
     * The error code is passed through to onSelect unchanged.
     */
    @Override
    public void a(int errorCode) {
        if (listener != null) {
            listener.onSelect(errorCode);
        }
        super.a(errorCode);
    }

    @Override
    public void d() {
        if (listener != null) {
            listener.onReset();
        }
        super.d();
    }
}
