// Stand-in for Google Mobile Ads' AdView, the banner; local stand-in, no
// network: it draws nothing, takes the ad size's height and reports loaded on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain View; the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdSize size;
    private String adUnitId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** loadAd: reports loaded on the main looper unless destroyed by then. */
    public void loadAd(AdRequest request) {
        // No check that size and ad unit id are set, though the SDK throws IllegalStateException
        // then; no failure is ever reported.
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** resume (nothing refreshes here) */
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (size == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = size.width < 0 ? MeasureSpec.getSize(widthSpec) : (int) (size.width * density);
        int height = size.height;
        if (height < 0) {
            float screenDp = getResources().getDisplayMetrics().heightPixels / density;
            height = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
        }
        setMeasuredDimension(width, (int) (height * density));
    }
}
