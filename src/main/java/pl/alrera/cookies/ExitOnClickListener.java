/*
 * Dialog button handler that finishes the activity it was built with; nothing is written to
 * preferences.
 */
package pl.alrera.cookies;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener {

    final Activity activity;

    ExitOnClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
