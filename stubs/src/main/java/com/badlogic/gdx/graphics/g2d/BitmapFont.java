// Stand-in for libGDX's BitmapFont: no glyphs, a font has a size in pixels; a character is size/2 wide and a line is
// size high. The no-argument font is 15 px, like libGDX's default font.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.Disposable;

public class BitmapFont implements Disposable {
	private final float size;
	private final Color color = new Color(1, 1, 1, 1);

	public BitmapFont() {
		this(15);
	}

	public BitmapFont(float size) {
		this.size = size;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public void setColor(Color c) {
		color.set(c);
	}

	public Color getColor() {
		return color;
	}

	/** draw(batch, text, x, y): draws nothing, returns the text's layout */
	public GlyphLayout draw(Batch batch, CharSequence text, float x, float y) {
		return new GlyphLayout(this, text);
	}

	public float getLineHeight() {
		return size;
	}

	/** width of one character */
	float charWidth() {
		return size * 0.5f;
	}

	@Override
	public void dispose() {
	}
}
