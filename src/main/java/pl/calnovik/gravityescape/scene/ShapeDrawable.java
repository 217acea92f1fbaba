/*
 * Shape callback, drawn per layer with sprite bounds before the sprites.
 */
package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public interface ShapeDrawable extends Layerable {

	public void drawShape(ShapeRenderer renderer, int layer, ViewBounds bounds);

}
