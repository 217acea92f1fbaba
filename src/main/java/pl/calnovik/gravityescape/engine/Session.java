package pl.calnovik.gravityescape.engine;

import pl.calnovik.gravityescape.settings.SettingsChecker;

/**
 * The constructor is protected, so code outside the package gets instances from
 * Services.getSession. The social share stays null until setSocialShare.
 */
public class Session {

    // sharing on social networks
    private SettingsChecker socialShare;

    protected Session() {
    }

    public SettingsChecker getSocialShare() {
        return socialShare;
    }

    public void setSocialShare(SettingsChecker level) {
        this.socialShare = level;
    }

}
