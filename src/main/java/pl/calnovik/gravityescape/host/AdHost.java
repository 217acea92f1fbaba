package pl.calnovik.gravityescape.host;

import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * Host for other elements of the app. For example, in
 * {@link pl.calnovik.gravityescape.host.ads.AdController} it gives access to the window
 * manager, context and main layout rather than owning the Activity instance.
 */
public interface AdHost {

    /**
     * Used to read display metrics when computing the banner's top margin.
     */
    public WindowManager getWindowManager();

    public Context getContext();

    /**
     * The layout that the banner is added to or removed from when shown or hidden.
     */
    RelativeLayout getLayout();
}
