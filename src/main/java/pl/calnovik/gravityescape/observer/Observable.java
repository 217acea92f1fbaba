package pl.calnovik.gravityescape.observer;

/**
 * Exposes whether the banner is shown and whether this is the first run, alongside the banner's
 * bottom edge.
 */
public interface Observable {
	public void requestInterstitial(Observer observer);

	public void requestBanner(Observer observer);

	public void showBanner();

	public void hideBanner();

	public boolean isBannerShown();

	public int getBannerBottom();

	public boolean isFirstRun();
}
