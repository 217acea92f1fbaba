/*
 * Checks two buttons: achievements on the main menu and the leaderboard on level select. While
 * signed out, each is refused with a toast; while signed in, each starts a Play Games screen for a
 * result. Signing in and out goes through the options screen, and back() returns to the main menu
 * between steps. open() tells a refused tap from a started activity by counting toasts before the
 * tap.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import pl.calnovik.gravityescape.android.R;

/** Job 11: achievements and leaderboards need a sign-in from the options. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PlayGamesTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Taps a button, asserting that the tap hit an actor, waits for the named screen and then lets
     * 60 frames pass.
     */
    private void go(String button, String screen) {
        assertTrue(driver.tap(button));
        assertTrue(driver.until(screen, 2000));
        driver.frames(60);
    }

    private void back() {
        // Key code 4 is Android's back key.
        driver.key(4);
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(60);
    }

    /** Taps the button; returns the Play Games screen started for a result, or null. */
    private IntentForResult open(String button) {
        // Remembers the toast count so that the toast the tap adds is found at exactly that index.
        int toasts = driver.toastTexts.size();
        driver.tap(button);
        driver.frames(2);
        // Robolectric records activities started for a result. Taking the next one consumes it, so
        // a later open() sees only its own.
        IntentForResult started = shadowOf(driver.activity).getNextStartedActivityForResult();
        if (started == null) {
            // No started activity must mean exactly one new toast, and it must be the
            // not-signed-in text from the app's resources.
            assertEquals(toasts + 1, driver.toastTexts.size());
            assertEquals(driver.activity.getString(R.string.gplus_not_signin), driver.toastTexts.get(toasts));
        }
        return started;
    }

    @Test
    public void signedOutShowsTheMessageSignedInOpensTheScreens() {
        driver.start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(60);
        assertNull(open("AchievementsListener"));
        go("PlayClickListener", "LevelSelectScreen");
        assertNull(open("LevelPreviewListener"));

        back();
        go("OptionsListener", "OptionsScreen");
        // No frames are run after the tap because back() runs 60 before the next check.
        driver.tap("SignInClickListener");
        back();
        IntentForResult achievements = open("AchievementsListener");
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", achievements.intent.getAction());
        // The request code must be exactly the value the game starts the achievements screen with.
        assertEquals(174589238, achievements.requestCode);
        // Hands the activity a result of 0 before moving on to level select.
        driver.result(0);
        go("PlayClickListener", "LevelSelectScreen");
        IntentForResult leaderboard = open("LevelPreviewListener");
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", leaderboard.intent.getAction());
        assertEquals(237467468, leaderboard.requestCode);

        back();
        go("OptionsListener", "OptionsScreen");
        driver.tap("SignOutClickListener");
        back();
        // After signing out, the achievements button is refused again.
        assertNull(open("AchievementsListener"));
    }
}
