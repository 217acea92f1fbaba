/*
 * Holds one game Preferences object, null until setResource is called, and returns it through
 * getResource.
 */
package pl.calnovik.gravityescape.engine;

import pl.calnovik.gravityescape.game.settings.Preferences;

/**
 * Przechowuje obiekt {@link Preferences}
 */
public class ResourceHolder {

    private Preferences resource;


    protected ResourceHolder() {
        // Protected!
    }

    public Preferences getResource() {
        return resource;
    }

    public void setResource(Preferences resource) {
        this.resource = resource;
    }

}
