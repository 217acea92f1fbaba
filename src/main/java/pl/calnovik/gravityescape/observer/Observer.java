package pl.calnovik.gravityescape.observer;

/**
 * onAdFailedToLoad passes the error code; the other callbacks take no arguments.
 */
public interface Observer {
	public void onAdLoaded();

	public void onAdFailedToLoad(int id);

	public void onAdClosed();

	public void onAdOpened();

	public void onAdLeftApplication();
}
