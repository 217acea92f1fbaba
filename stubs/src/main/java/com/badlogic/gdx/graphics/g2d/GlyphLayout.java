// Stand-in for libGDX's GlyphLayout: width and height from the font's size (longest line x char width, lines x line height).
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
	public float width;
	public float height;

	public GlyphLayout() {
	}

	public GlyphLayout(BitmapFont font, CharSequence text) {
		setText(font, text);
	}

	public void setText(BitmapFont font, CharSequence text) {
		String[] lines = text.toString().split("\n", -1);
		int longest = 0;
		for (String line : lines) longest = Math.max(longest, line.length());
		width = longest * font.charWidth();
		height = text.length() == 0 ? 0 : lines.length * font.getLineHeight();
	}
}
