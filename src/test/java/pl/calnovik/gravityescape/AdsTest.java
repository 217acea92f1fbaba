/*
 * Drives the app from the menu into a level and through a retry. After each screen change it
 * checks that the banner view is attached exactly when the game reports it shown, and that the
 * height kept for the HUD matches the view. It seeds the saved counter so that the first level
 * start is due for an interstitial, then checks that only one interstitial is shown across the
 * level start and the retry.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.calnovik.gravityescape.engine.AdManager;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.host.ads.AdController;

/** Job 14: the banner follows the screens and keeps its height for the HUD; the interstitial shows on the counter's turn. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AdsTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    private void assertBanner(boolean shown) {
        AdController ads = (AdController) Services.getAds().getAdController();
        assertEquals(shown, ads.getAdView().getParent() != null);
        assertEquals(shown, ads.isBannerShown());
        // When shown, the kept height must equal the view's bottom edge and be positive; when
        // hidden, it must be 0.
        assertEquals(shown ? ads.getAdView().getBottom() : 0, ads.getBannerBottom());
        assertTrue(!shown || ads.getBannerBottom() > 0);
    }

    @Test
    public void bannerFollowsTheScreensInterstitialOnTheCountersTurn() {
        // A level was failed once since the last interstitial.
        RuntimeEnvironment.getApplication().getSharedPreferences("pl.calnovik.gravityescape.Settings", 0)
                .edit().putInt("pref_fils_since_last_ad", 1).commit();
        driver.start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(60);
        assertBanner(true);
        // Baseline for the interstitial count, read once the menu is up.
        int shown = InterstitialAd.shownCount;

        assertTrue(driver.tap("PlayClickListener"));
        assertTrue(driver.until("LevelSelectScreen", 2000));
        driver.frames(60);
        assertBanner(true);
        assertTrue(driver.tap("1 First pull"));
        driver.frames(2);
        assertEquals(shown + 1, InterstitialAd.shownCount);
        // Showing the interstitial resets the game's counter to 0.
        assertEquals(0, AdManager.getAdCounter());
        assertTrue(driver.until("GameScreen", 2000));
        driver.frames(30);
        assertBanner(true);

        driver.key(4);
        driver.frames(30);
        assertTrue(driver.tap("RetryListener"));
        driver.frames(2);
        // Two frames after the retry the splash screen is up with no banner; the banner returns
        // once the level is back.
        assertEquals("SplashScreen", driver.screen);
        assertBanner(false);
        assertTrue(driver.until("GameScreen", 2000));
        driver.frames(30);
        assertBanner(true);
        // The retry shows no further interstitial.
        assertEquals(shown + 1, InterstitialAd.shownCount);
    }
}
