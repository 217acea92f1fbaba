package pl.calnovik.gravityescape.settings;

/**
 * Each share action receives the store as an argument rather than holding one.
 */
public interface SettingsChecker {
    boolean isReady(SettingsStore store);
    boolean isValid(SettingsStore store);
    boolean isEnabled(SettingsStore store);
}
