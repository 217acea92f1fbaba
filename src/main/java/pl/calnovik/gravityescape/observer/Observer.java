package pl.calnovik.gravityescape.observer;

/**
 * onAdFailedToLoad passes the error code; the other callbacks take no arguments.
 */
public interface Observer {
	public void onOpen();

	public void onSelect(int id);

	public void onClose();

	public void onBack();

	public void onReset();
}
