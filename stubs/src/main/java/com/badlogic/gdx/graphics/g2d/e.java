// Stand-in for libGDX's BitmapFont under its obfuscated name g2d.e (BitmapFont extends it): no glyphs,
// a font has a size in pixels; a character is size/2 wide and a line is size high.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.b_2;

public class e {
	private final float size;
	private final b_2 color = new b_2(1, 1, 1, 1);

	public e(float size) {
		this.size = size;
	}

	/** setColor */
	public void a(float r, float g, float b, float a) {
		color.a(r, g, b, a);
	}

	/** setColor */
	public void a(Color c) {
		color.a(c);
	}

	/** getColor */
	public b_2 d() {
		return color;
	}

	/** draw(batch, text, x, y): draws nothing, returns the text's layout */
	public i a(d batch, CharSequence text, float x, float y) {
		return new i(this, text);
	}

	public float getLineHeight() {
		return size;
	}

	/** width of one character */
	float charWidth() {
		return size * 0.5f;
	}
}
