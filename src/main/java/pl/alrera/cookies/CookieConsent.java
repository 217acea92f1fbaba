/*
 * Decides whether to ask for cookie consent and shows the dialog that asks. Consent is needed only
 * when the EUCookiesAccepted flag is unset in the named private preferences and the device counts
 * as in the EU: the current time is at or past a fixed GMT cutoff and the detected country code is
 * not outside a fixed list. Both public entry points run the same check; only showConsentIfNeeded
 * also shows the dialog.
 */
package pl.alrera.cookies;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helper for displaying the EU cookie consent dialog.
 */
public class CookieConsent {

    /**
     * Holds 28 lower-case two-letter codes, compared against the trimmed, lower-cased detected
     * country.
     */
    private static final ArrayList<String> euCountryCodes = new ArrayList<>();
    /**
     * Cutoff instant in epoch milliseconds, assigned once in the static block below.
     */
    private static final long cookieLawDateMillis;

    static {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT0"));
        // clear() resets every field, milliseconds included, so the cutoff falls exactly on
        // midnight GMT and carries nothing over from the current time.
        cal.clear();
        cal.set(2015, Calendar.OCTOBER, 1, 0, 0, 0);
        cookieLawDateMillis = cal.getTimeInMillis();
    }

    static {
        euCountryCodes.add("at");
        euCountryCodes.add("be");
        euCountryCodes.add("bg");
        euCountryCodes.add("hr");
        euCountryCodes.add("cy");
        euCountryCodes.add("cz");
        euCountryCodes.add("dk");
        euCountryCodes.add("ee");
        euCountryCodes.add("fi");
        euCountryCodes.add("fr");
        euCountryCodes.add("de");
        euCountryCodes.add("gr");
        euCountryCodes.add("hu");
        euCountryCodes.add("ie");
        euCountryCodes.add("it");
        euCountryCodes.add("lv");
        euCountryCodes.add("lt");
        euCountryCodes.add("lu");
        euCountryCodes.add("mt");
        euCountryCodes.add("nl");
        euCountryCodes.add("pl");
        euCountryCodes.add("pt");
        euCountryCodes.add("ro");
        euCountryCodes.add("sk");
        euCountryCodes.add("si");
        euCountryCodes.add("es");
        euCountryCodes.add("se");
        euCountryCodes.add("gb");
    }

    /**
     * Uses an exact, case-sensitive match, so callers must pass a trimmed, lower-cased code.
     */
    private static boolean isEuCountry(final String countryCode) {
        return euCountryCodes.contains(countryCode);
    }

    /**
     * Opens the preferences in private mode. The dialog is shown only when acceptance is not
     * stored and the user counts as being in the EU.
     */
    public static void showConsentIfNeeded(final Activity activity, final String preferencesName) {
        SharedPreferences consentPreferences = activity.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        if (shouldShowConsent(activity, consentPreferences)) {
            showConsentDialog(activity, consentPreferences);
        }
    }

    /**
     * Runs the same check as showConsentIfNeeded but only reports it and never shows the dialog.
     */
    public static boolean isConsentRequired(final Activity activity, final String preferencesName) {
        SharedPreferences consentPreferences = activity.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return shouldShowConsent(activity, consentPreferences);
    }

    private static boolean shouldShowConsent(final Activity activity,
                                             final SharedPreferences consentPreferences) {
        // Stored acceptance is tested first, so the telephony lookup is skipped once the flag is
        // set; a missing key counts as not accepted.
        return !consentPreferences.getBoolean("EUCookiesAccepted", false)
                && isUserInEu(activity);
    }

    private static boolean isUserInEu(final Activity activity) {
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Before the cutoff the result is false whatever the country. After it, the result stays
        // true unless a country code is found and is missing from the list. So a missing telephony
        // service, or no code from any source, counts as being in the EU.
        boolean result = isAfterCookieLawDate();
        if (result && manager != null) {
            String countryCode = manager.getNetworkCountryIso();
            // Tries the network country first, then the SIM, then the system locale; each fallback
            // runs only when the previous code is null or empty.
            if (countryCode == null || countryCode.length() == 0) {
                countryCode = manager.getSimCountryIso();
            }
            if (countryCode == null || countryCode.length() == 0) {
                Configuration configuration = activity.getResources().getConfiguration();
                Locale systemLocale = configuration.locale;
                countryCode = systemLocale.getCountry();
            }
            if (countryCode != null && countryCode.length() > 0) {
                // Example: a SIM code of "PL " becomes "pl" and matches, giving true; "us" gives
                // false.
                result = isEuCountry(countryCode.trim().toLowerCase());
            }
        }
        return result;
    }

    private static boolean isAfterCookieLawDate() {
        Calendar today = Calendar.getInstance();
        // Adds the default zone's raw and daylight offsets to the epoch time and compares that sum
        // with the GMT cutoff. Example: with a +1 hour zone offset and no daylight offset, 3600000
        // is added.
        long gmt = today.getTimeInMillis() + today.get(Calendar.ZONE_OFFSET) + today.get(Calendar.DST_OFFSET);
        return cookieLawDateMillis <= gmt;
    }

    private static void showConsentDialog(final Activity activity,
                                          final SharedPreferences preferences) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Back presses and outside touches cannot dismiss the dialog. Any of the three buttons
        // closes it.
        builder.setCancelable(false);
        builder.setTitle(StringResourceIds.cookies_title);
        builder.setMessage(StringResourceIds.cookies_question);
        // Only the positive button stores the flag. Declining finishes the activity, and "more"
        // opens the policy link, so after either one the dialog appears again on the next check.
        builder.setPositiveButton(StringResourceIds.cookies_positive, new AcceptCookiesListener(preferences));
        builder.setNegativeButton(StringResourceIds.cookies_negative, new ExitOnClickListener(activity));
        builder.setNeutralButton(StringResourceIds.cookies_more, new PrivacyPolicyClickListener(activity));
        builder.show();
    }
}
