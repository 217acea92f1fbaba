/*
 * Dialog button handler that reads a URL from a string resource and opens it with an ACTION_VIEW
 * intent started from the held activity.
 */
package pl.alrera.cookies;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PrivacyPolicyClickListener implements DialogInterface.OnClickListener {

    final Activity activity;

    PrivacyPolicyClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String urlString = activity.getString(StringResourceIds.cookies_privacy_policy);
        // The string is parsed as-is; no scheme or format check is made.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        activity.startActivity(intent);
    }
}
