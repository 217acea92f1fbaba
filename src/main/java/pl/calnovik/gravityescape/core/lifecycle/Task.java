/*
 * Declares a unit of work with an update step and a completion check.
 */
package pl.calnovik.gravityescape.core.lifecycle;

public interface Task {
	public void update();

	public boolean isDone();
}
