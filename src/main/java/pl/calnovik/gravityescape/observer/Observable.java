package pl.calnovik.gravityescape.observer;

/**
 * Exposes active and paused as separate flags alongside an integer state.
 */
public interface Observable {
	public void addObserver(Observer observer);

	public void removeObserver(Observer observer);

	public void activate();

	public void deactivate();

	public boolean isActive();

	public int getState();

	public boolean isPaused();
}
