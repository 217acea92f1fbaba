/*
 * Wraps a GameHelper for Play Games and keeps two flags in the "GoogleServicesPref" shared
 * preferences: sign in on start, and first start. The constructor reads them to decide whether the
 * helper connects on start. GameHelperListener, signIn() and signOut() rewrite the sign-in flag,
 * and sign-in changes are posted to the UI thread. The host activity must forward onStart, onStop
 * and onActivityResult so the helper can connect and finish its flows.
 */
package pl.calnovik.gravityescape.platform.host.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import pl.calnovik.gravityescape.game.settings.Preferences;

/**
 * The Preferences methods drive Play Games. The score, achievement and leaderboard calls reach the
 * Games APIs only while signed in, signIn() signs in and signOut() signs out.
 */
public class GoogleSignInManager implements Preferences {
    Activity activity;
    GameHelper gameHelper;

    static final String TAG = GoogleSignInManager.class.getSimpleName();

    public GoogleSignInManager(Activity activity, boolean isFirstStart) {
        this.activity = activity;
        gameHelper = new GameHelper(this.activity,1);
        gameHelper.enableDebugLog(false);
        GameHelperListener listener = new GameHelperListener(this);
        gameHelper.setup(listener);
        // When isFirstStart is true there is no automatic connection; otherwise the stored flags
        // decide.
        boolean signInOnStart = shouldSignInOnStart() && !isFirstStart;
        gameHelper.setConnectOnStart(signInOnStart);
        // The first-start flag is cleared only on a start where isFirstStart is false, and only
        // after it was read. Example: run one with isFirstStart true does not connect and marks
        // nothing. Run two reads first-start as true, so it connects even if the user signed out,
        // then marks it. Run three follows the sign-in flag alone.
        if (!isFirstStart){
            markFirstStartDone();
        }
    }

    /**
     * Posting to the UI thread lets these methods be called from another thread; an exception
     * while posting is only logged.
     */
    private void showNotSignedInToast() {
        try {
            activity.runOnUiThread(new NotSignedInToast(this));
        } catch (Exception e) {
            Log.d(TAG, "Log in failed: " + e.getMessage());
        }
    }

    private boolean shouldSignInOnStart() {
        SharedPreferences sPref = activity.getSharedPreferences("GoogleServicesPref", Context.MODE_PRIVATE);
        // Both keys default to true, so empty preferences give true. The result becomes false only
        // after markFirstStartDone() has run and the sign-in flag has been stored as false.
        return sPref.getBoolean("GoogleServicesPrefSignInOnStart", true) || sPref.getBoolean("GoogleServicesPrefFirstStart", true);
    }

    void setSignInOnStart(boolean on) {
        SharedPreferences sPref = activity.getSharedPreferences("GoogleServicesPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPref.edit();
        editor.putBoolean("GoogleServicesPrefSignInOnStart", on);
        // commit() writes before returning, so the constructor on the next start reads the new
        // value.
        editor.commit();
    }

    private void markFirstStartDone() {
        SharedPreferences sPref = activity.getSharedPreferences("GoogleServicesPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPref.edit();
        editor.putBoolean("GoogleServicesPrefFirstStart", false);
        editor.commit();
    }

    public void onStart() {
        gameHelper.onStart(activity);
    }

    public void onStop() {
        gameHelper.onStop();
    }

    public void onActivityResult(int request, int resp, Intent data) {
        gameHelper.onActivityResult(request, resp, data);
    }

    @Override
    public void signIn() {
        // The flag is stored before the sign-in is posted; a failure later reported to
        // GameHelperListener sets it back to false.
        setSignInOnStart(true);
        try {
            activity.runOnUiThread(new OnSignInRunnable(this));
        } catch (Exception e) {
            Log.d(TAG, "Log in failed: " + e.getMessage());
        }
    }

    @Override
    public void signOut() {
        setSignInOnStart(false);
        try {
            activity.runOnUiThread(new OnSignOutRunnable(this));
        } catch (Exception e) {
            Log.d(TAG, "Log out failed: " + e.getMessage());
        }
    }

    @Override
    public void submitScore(String leaderboardId, long value) {
        // When signed out, the value is dropped with no message. showAchievements() and showLeaderboard() show a
        // toast instead.
        if (isSignedIn()) {
            Games.Leaderboards.submitScore(gameHelper.getApiClient(), leaderboardId, value);
        }
    }

    @Override
    public void showLeaderboard(String leaderboardId) {
        if (isSignedIn()) {
            Intent intent = Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), leaderboardId);
            activity.startActivityForResult(intent, 237467468);
        } else {
            showNotSignedInToast();
        }
    }

    /**
     * Each score, achievement and leaderboard method here checks this first, so no Games API call
     * is made while signed out.
     */
    public boolean isSignedIn() {
        return gameHelper.isSignedIn();
    }

    @Override
    public void unlockAchievement(String achievementId) {
        // As with scores, an unlock or increment made while signed out is dropped with no toast,
        // and this class never replays it.
        if (isSignedIn()) {
            Games.Achievements.unlock(gameHelper.getApiClient(), achievementId);
        }
    }

    @Override
    public void incrementAchievement(String achievementId, int value) {
        if (isSignedIn()) {
            Games.Achievements.increment(gameHelper.getApiClient(), achievementId, value);
        }
    }

    @Override
    public void showAchievements() {
        if (isSignedIn()) {
            Intent intent = Games.Achievements.getAchievementsIntent(gameHelper.getApiClient());
            activity.startActivityForResult(intent, 174589238);
        } else {
            showNotSignedInToast();
        }
    }
}
