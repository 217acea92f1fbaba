package pl.calnovik.gravityescape.engine;

import java.util.Arrays;

import pl.calnovik.gravityescape.core.events.EventListener;

class ListenerRegistration {

	/**
	 * Kept for reference only; not used by equals, hashCode or toString.
	 */
	final MessageDispatcher dispatcher;

	public EventListener receiver;
	public String tag;
	public String[] messageTypes;

	ListenerRegistration(MessageDispatcher dispatcher, EventListener messageReceiver, String tag, String[] messageTypes) {
		this.dispatcher = dispatcher;
		this.receiver = messageReceiver;
		this.tag = tag;
		this.messageTypes = messageTypes;
	}


	/**
	 * The receiver's hash, or 0 for none. The tag and message types are left out, so an unregister
	 * (built with a null tag) finds a registration made with a tag.
	 */
	@Override
	public int hashCode() {
		int hashCode = 0;

		if (receiver != null)
			hashCode += receiver.hashCode();

		return hashCode;
	}

	/**
	 * Equal when the tags match or the receivers match. Types are not compared, so a set keeps one
	 * entry per matching tag or receiver.
	 */
	@Override
	public boolean equals(Object o) {
		boolean result;

		if (o instanceof ListenerRegistration) {
			ListenerRegistration other = (ListenerRegistration) o;
			result = (other.tag != null && other.tag.equals(tag)) || (other.receiver != null && other.receiver.equals(receiver)); 

		} else {
			result = super.equals(o);
		}

		return result;
	}

	@Override
	public String toString() {
		// Expects receiver to be non-null.
		return tag + " " + receiver.getClass().getSimpleName() + " " + Arrays.toString(messageTypes);
	}

}
