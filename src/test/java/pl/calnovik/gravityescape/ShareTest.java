/*
 * Taps each of the three share buttons on the main menu. Each must start LoadUrlWebViewActivity,
 * load the socialHubUrl value from the game's strings asset, and finish on back.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.alrera.socialmediaUtility.LoadUrlWebViewActivity;

/** Job 12: the share buttons open the social hub page in the in-app web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ShareTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void eachShareButtonOpensTheSocialHub() throws Exception {
        // The expected address is read from the same properties asset that the game loads, so it
        // is not written into the test.
        Properties strings = new Properties();
        try (InputStream in = org.robolectric.RuntimeEnvironment.getApplication().getAssets()
                .open("i18n/GameStrings.properties")) {
            strings.load(in);
        }
        driver.start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(60);
        for (String button : new String[] {"ShareFacebookListener", "ShareTwitterListener", "ShareGoogleListener"}) {
            // Cleared each round, so the check below sees only the activity that this button
            // starts.
            driver.lastStarted = null;
            assertTrue(driver.tap(button));
            assertEquals(LoadUrlWebViewActivity.class.getName(), driver.lastStarted.getComponent().getClassName());
            // After web("open"), driver.web is the started page activity, and its first WebView is
            // checked.
            driver.web("open");
            assertEquals(strings.getProperty("socialHubUrl"),
                    org.robolectric.Shadows.shadowOf(driver.webViews().get(0)).getLastLoadedUrl());
            driver.web("back");
            // With no pop-up open, back finishes the activity.
            assertTrue(driver.web.isFinishing());
        }
    }
}
