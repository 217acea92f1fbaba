/*
 * Contract for per-frame objects: each is advanced with the elapsed seconds and asked whether it
 * is done.
 */
package pl.calnovik.gravityescape.utils;

/**
 * Updated once per frame by its Group until it reports itself finished; then it is removed.
 */
public interface Tickable {
	public void update(float delta);

	public boolean isFinished();
}
