package pl.alrera.socialmediaUtility;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener that consumes all touch events of the view it is set on
 */
final class TouchBlockingListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Views beneath the overlay therefore get no touches while it is shown.
        return true;
    }
}
