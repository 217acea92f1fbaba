package pl.alrera.cookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CookieConsentTest {

    private Activity activityIn(String country) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(manager).setNetworkCountryIso(country);
        return activity;
    }

    @Test
    public void euUserSeesDialogUntilAccepted() {
        Activity activity = activityIn("pl");
        CookieConsent.showConsentIfNeeded(activity, "cookies");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Cookies", Shadows.shadowOf(dialog).getTitle().toString());
        assertEquals("Accept", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("More", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.reset();
        CookieConsent.showConsentIfNeeded(activity, "cookies");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void nonEuUserSeesNoDialog() {
        Activity activity = activityIn("us");
        CookieConsent.showConsentIfNeeded(activity, "cookies");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(!CookieConsent.isConsentRequired(activity, "cookies"));
    }
}
