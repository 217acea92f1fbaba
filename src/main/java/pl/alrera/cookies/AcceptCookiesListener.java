/*
 * Dialog button handler that records cookie acceptance by storing true under the EUCookiesAccepted
 * key of the preferences it was built with.
 */
package pl.alrera.cookies;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class AcceptCookiesListener implements DialogInterface.OnClickListener {

    final SharedPreferences preferences;

    AcceptCookiesListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit() writes synchronously, so the flag is on disk when onClick returns.
        preferences.edit().putBoolean("EUCookiesAccepted", true).commit();
    }
}
