// Stand-in for libGDX's GlyphLayout under its obfuscated name g2d.i (GlyphLayout extends it):
// fields b width and c_3 height, from the font's size (longest line x char width, lines x line height).
package com.badlogic.gdx.graphics.g2d;

public class i {
	public float b;
	public float c_3;

	public i() {
	}

	public i(e font, CharSequence text) {
		a(font, text);
	}

	/** setText */
	public void a(e font, CharSequence text) {
		String[] lines = text.toString().split("\n", -1);
		int longest = 0;
		for (String line : lines) longest = Math.max(longest, line.length());
		b = longest * font.charWidth();
		c_3 = text.length() == 0 ? 0 : lines.length * font.getLineHeight();
	}
}
