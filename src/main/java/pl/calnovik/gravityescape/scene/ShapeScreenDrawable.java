/*
 * Shape callback drawn per layer with the screen bounds, after screen sprites.
 */
package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public interface ShapeScreenDrawable extends Layerable {
	
	public void drawShapeScreen(ShapeRenderer renderer, int layer, ViewBounds bounds);

}
