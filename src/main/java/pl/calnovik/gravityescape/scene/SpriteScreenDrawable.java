/*
 * Sprite callback drawn per layer inside the screen batch's begin/end pair.
 */
package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface SpriteScreenDrawable extends Layerable {
	public void drawSpriteScreen(SpriteBatch batch, int layer, ViewBounds bounds);
}
