package pl.calnovik.gravityescape.engine;

import pl.calnovik.gravityescape.util.lifecycle.Tickable;

/**
 * Przechowuje obiekt {@link Tickable}
 */
public class ServiceHolder {

    /**
     * Null until setService is called; the getter never creates one.
     */
    private Tickable service;


    protected ServiceHolder() {
        // Protected!
    }

    public Tickable getService() {
        return service;
    }

    public void setService(Tickable service) {
        this.service = service;
    }

}
