package pl.calnovik.gravityescape.scene;

public interface Layerable {
	/**
	 * LayeredRenderer rejects layers above 6 and looks up sets by this value, so it must not
	 * change while registered.
	 */
	public boolean isVisibleIn(ViewBounds bounds);
	public int getLayer();
}
