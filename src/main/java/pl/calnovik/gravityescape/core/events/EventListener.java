/*
 * Callback contract for objects that receive dispatched messages by type.
 */
package pl.calnovik.gravityescape.core.events;

/**
 * Receiver of the message types it registered for with the MessageDispatcher.
 */
public interface EventListener {
	public void handleEvent(Message message);
}
