/*
 * Copies the outcome of each sign-in attempt into the stored sign-in-on-start preference. A failed
 * attempt turns off automatic connection on the next start, and a success turns it back on.
 */
package pl.calnovik.gravityescape.platform.host.games;

import android.util.Log;

import com.google.example.games.basegameutils.GameHelper;

class GameHelperListener implements GameHelper.GameHelperListener {
    final GoogleSignInManager manager;

    GameHelperListener(GoogleSignInManager manager) {
        this.manager = manager;
    }

    // sign-in failed
    @Override
    public void onSignInFailed() {
        manager.setSignInOnStart(false);
        Log.d(GoogleSignInManager.TAG, "gameHelperListener onSignInFailed");
    }

    // sign-in succeeded
    @Override
    public void onSignInSucceeded() {
        manager.setSignInOnStart(true);
        Log.d(GoogleSignInManager.TAG, "gameHelperListener onSignInSucceeded");
    }
}
