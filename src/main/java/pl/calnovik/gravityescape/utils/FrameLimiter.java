/*
 * Throttles a loop by recording when the previous call ended and sleeping away whatever remains of
 * a 1/30 s budget.
 */
package pl.calnovik.gravityescape.utils;

/**
 * Caps the frame rate at 30 frames per second while enabled, by sleeping away the rest of each
 * frame's time.
 */
public class FrameLimiter {
	private static final long FRAME_NANOS = 1000000000L / 30;

	private boolean enabled;
	private long lastFrame;

	public FrameLimiter() {
		lastFrame = System.nanoTime();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Called once per frame, before the frame's work.
	 */
	public void limit() {
		if (enabled) {
			// Example: 10 ms since the last call leaves 23,333,333 ns, slept as 23 ms plus 333,333
			// ns.
			long wait = FRAME_NANOS - (System.nanoTime() - lastFrame);
			if (wait > 0) {
				try {
					Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
		// Taken after the sleep, and even while disabled, so the next budget counts from now
		// rather than from a stale time.
		lastFrame = System.nanoTime();
	}
}
