/*
 * Lets game code show timed messages, read string resources and reach the host Activity.
 */
package pl.calnovik.gravityescape.host;

import android.app.Activity;

public interface ActivityHost {

    public void showMessage(final String message, final int duration);

    public String getString(int resourceId);

    public boolean isAvailable();

    public Activity getActivity();
}
