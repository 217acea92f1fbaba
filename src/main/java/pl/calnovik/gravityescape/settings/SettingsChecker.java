package pl.calnovik.gravityescape.settings;

/**
 * Each share action receives the store as an argument rather than holding one.
 */
public interface SettingsChecker {
    boolean shareOnTwitter(SettingsStore store);
    boolean shareOnFacebook(SettingsStore store);
    boolean shareOnGoogle(SettingsStore store);
}
