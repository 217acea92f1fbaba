/*
 * Immutable pair of a generated size and its font, read directly by package code.
 */
package pl.calnovik.gravityescape.game.graphics;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The font generated for one size.
 */
public class ModelPart {
	final int size;
	final BitmapFont font;

	ModelPart(int size, BitmapFont font) {
		this.size = size;
		this.font = font;
	}
}
