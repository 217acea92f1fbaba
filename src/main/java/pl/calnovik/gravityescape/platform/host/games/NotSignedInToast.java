/*
 * Run on the UI thread by GoogleSignInManager when the leaderboard or achievements screen is
 * requested while signed out; it uses the manager's activity as the toast context.
 */
package pl.calnovik.gravityescape.platform.host.games;

import android.widget.Toast;

import pl.calnovik.gravityescape.android.R;

class NotSignedInToast implements Runnable {
    final GoogleSignInManager manager;

    NotSignedInToast(GoogleSignInManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Toast.makeText(manager.activity, R.string.gplus_not_signin, Toast.LENGTH_LONG).show();
    }
}
