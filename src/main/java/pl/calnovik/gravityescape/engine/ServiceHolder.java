/*
 * Holds one Task, null until setService is called, and returns that same reference through
 * getService.
 */
package pl.calnovik.gravityescape.engine;

import pl.calnovik.gravityescape.core.lifecycle.Task;

/**
 * Przechowuje obiekt {@link Task}
 */
public class ServiceHolder {

    private Task service;


    protected ServiceHolder() {
        // Protected!
    }

    public Task getService() {
        return service;
    }

    public void setService(Task service) {
        this.service = service;
    }

}
