/*
 * Gives game code timed messages, an availability check, Context and Activity access, and starting
 * activities for a result by request code.
 */
package pl.calnovik.gravityescape.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ResultHost {

    public void showMessage(final String message, final int duration);

    public Context getContext();

    public boolean isAvailable();

    public Activity getActivity();

    void startActivityForResult(Intent service, int requestCode);
}
