package pl.calnovik.gravityescape.observer;

/**
 * Exposes whether the banner is shown and whether this is the first run, alongside the banner's
 * bottom edge.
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
