/*
 * Immutable message data plus a mutable countdown: remaining starts at delay and only update
 * lowers it.
 */
package pl.calnovik.gravityescape.core.events;

/**
 * A message of one type with its payload, sent through the MessageDispatcher. An instant message
 * is delivered at once; a delayed one waits in the dispatcher's queue until update has counted its
 * delay down.
 */
public class Message {

	/** Delay of a message delivered while it is being dispatched. */
	public static final float INSTANT = 0f;
	/** Delay used by the HUD buttons; they are delivered at once as well. */
	public static final float DEFAULT_DELAY = INSTANT;

	private final String type;
	private final Object data;
	private final Object sender;
	private final float delay;
	/**
	 * Counts down from delay; for a delay of 0.5, two updates of 0.3 leave -0.1 and isDone turns
	 * true.
	 */
	private float remaining;

	/**
	 * target and receiver are not used: the dispatcher delivers by type to every registered
	 * listener.
	 */
	public Message(String type, Object data, Object target, Object sender, Object receiver, float delay) {
		this.type = type;
		this.data = data;
		this.sender = sender;
		this.delay = delay;
		this.remaining = delay;
	}

	public String getType() {
		return type;
	}

	public Object getData() {
		return data;
	}

	public Object getSender() {
		return sender;
	}

	public float getDelay() {
		return delay;
	}

	/**
	 * Exact comparison: a delay of 0.001 is not instant and must be counted down.
	 */
	public boolean isInstant() {
		return delay == INSTANT;
	}

	public void update(float delta) {
		remaining -= delta;
	}

	/**
	 * At or below zero, so a negative delay is done before any update.
	 */
	public boolean isDone() {
		return remaining <= 0f;
	}
}
