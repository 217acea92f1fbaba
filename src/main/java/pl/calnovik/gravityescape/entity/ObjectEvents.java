/*
 * Shared message-type names, both built from the interface's simple name, e.g. ACTIVE_EVENT is
 * "ObjectEventsActive".
 */
package pl.calnovik.gravityescape.entity;

public interface ObjectEvents {
	static final String TAG = ObjectEvents.class.getSimpleName(); 	
	public static final String ACTIVE_EVENT = TAG + "Active";
	public static final String COUNT_CHANGED_EVENT = TAG + "CountChanged";
}
