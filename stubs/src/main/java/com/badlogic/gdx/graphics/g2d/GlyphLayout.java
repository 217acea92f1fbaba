// Stand-in for libGDX's GlyphLayout; the members live in g2d.i.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout extends i {
	public GlyphLayout() {
	}

	public GlyphLayout(e font, CharSequence text) {
		super(font, text);
	}
}
