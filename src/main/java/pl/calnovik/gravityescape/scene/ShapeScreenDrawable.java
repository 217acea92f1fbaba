package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.graphics.glutils.r;

public interface ShapeScreenDrawable extends Layerable {
	
	/**
	 * Receives the screen bounds, not the world bounds.
	 */
	public void drawShapeScreen(r renderer, int layer, ViewBounds bounds);

}
