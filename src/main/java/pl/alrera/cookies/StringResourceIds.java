/*
 * Holds fixed integer string resource ids that are used in place of a generated R class. The
 * cookie dialog reads its title, question, button labels and privacy policy URL through the six
 * cookies_ fields.
 */
package pl.alrera.cookies;

public final class StringResourceIds {
    /**
     * Each value must match the id of the same string in the app's packaged resources.
     */
    public static final int acra_crash_msg = 2131099708;
    public static final int app_name_general_dummy = 2131099711;
    public static final int chooseContact = 2131099712;
    public static final int contactWithoutNumber = 2131099714;
    /**
     * The six cookies_ constants are blank finals assigned in the static block below. This makes
     * them not compile-time constants, so callers read them at run time instead of inlining them.
     */
    public static final int cookies_more;
    public static final int cookies_negative;
    public static final int cookies_positive;
    public static final int cookies_privacy_policy;
    public static final int cookies_question;
    public static final int cookies_title;
    public static final int rate_dismiss = 2131099727;
    public static final int rate_message = 2131099728;
    public static final int rate_no_play_store = 2131099729;
    public static final int rate_rate = 2131099730;
    public static final int rate_remindLater = 2131099731;
    public static final int rate_title = 2131099732;

    static {
        cookies_more = 2131099715;
        cookies_negative = 2131099716;
        cookies_positive = 2131099717;
        cookies_privacy_policy = 2131099718;
        cookies_question = 2131099719;
        cookies_title = 2131099720;
    }
}
