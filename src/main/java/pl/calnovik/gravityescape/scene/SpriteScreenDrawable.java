package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.graphics.g2d.am;

public interface SpriteScreenDrawable extends Layerable {
	/**
	 * Receives the screen bounds and the separate screen batch.
	 */
	public void drawSpriteScreen(am batch, int layer, ViewBounds bounds);
}
