package pl.calnovik.gravityescape.engine;

import pl.calnovik.gravityescape.settings.SettingsChecker;

/**
 * The constructor is protected, so code outside the package gets instances from
 * Services.getSession. The level stays null until setLevel.
 */
public class Session {

    // obecny poziom
    private SettingsChecker level;

    protected Session() {
    }

    public SettingsChecker getLevel() {
        return level;
    }

    public void setLevel(SettingsChecker level) {
        this.level = level;
    }

}
