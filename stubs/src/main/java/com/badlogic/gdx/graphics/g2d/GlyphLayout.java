// Stand-in for libGDX's GlyphLayout: fields b width and c_3 height, from the font's size (longest line x char width, lines x line height).
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
	public float b;
	public float c_3;

	public GlyphLayout() {
	}

	public GlyphLayout(BitmapFont font, CharSequence text) {
		a(font, text);
	}

	/** setText */
	public void a(BitmapFont font, CharSequence text) {
		String[] lines = text.toString().split("\n", -1);
		int longest = 0;
		for (String line : lines) longest = Math.max(longest, line.length());
		b = longest * font.charWidth();
		c_3 = text.length() == 0 ? 0 : lines.length * font.getLineHeight();
	}
}
