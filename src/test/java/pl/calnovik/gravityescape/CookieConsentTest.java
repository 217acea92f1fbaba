/*
 * Walks the consent dialog through its three buttons across app restarts, with the network country
 * set to "pl" each time. The neutral button must open the policy address from the string
 * resources, and the negative one must close the app. After the positive one, a restart must
 * create no new dialog and go on to the main menu.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.calnovik.gravityescape.android.R;

/** Job 2: the EU cookie consent at the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class CookieConsentTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void moreOpensThePolicyExitClosesAcceptIsRemembered() {
        driver.start("pl");
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        driver.dialog("neutral");
        assertEquals(Intent.ACTION_VIEW, driver.lastStarted.getAction());
        assertEquals(driver.activity.getString(R.string.cookies_privacy_policy), driver.lastStarted.getDataString());

        driver.restart("pl");
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral choice is not remembered: the restart builds a new dialog.
        assertNotSame(first, second);
        driver.dialog("negative");
        assertTrue(driver.activity.isFinishing());

        driver.restart("pl");
        driver.dialog("positive");
        assertTrue(driver.until("MainMenuScreen", 2000));
        AlertDialog accepted = ShadowAlertDialog.getLatestAlertDialog();
        driver.restart("pl");
        // The latest dialog is still the accepted one, so the restart showed none.
        assertSame(accepted, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(driver.until("MainMenuScreen", 2000));
    }
}
