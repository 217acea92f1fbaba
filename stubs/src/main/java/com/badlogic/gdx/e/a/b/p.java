// Stand-in for libGDX's scene2d Label (obfuscated name p): text, style, alignment and wrap; sized from the
// font's GlyphLayout. Drawing shows nothing.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;

public class p extends b_2 {
	private q style;
	private final StringBuilder text = new StringBuilder();
	private int alignment = e.LEFT;
	private boolean wrap;
	private CharSequence measured;
	private float textW, textH;

	public p(CharSequence text, q style) {
		this.style = style;
		a(text);
		setSize(getPrefWidth(), getPrefHeight());
	}

	/** setText */
	public void a(CharSequence newText) {
		text.setLength(0);
		if (newText != null)
			text.append(newText);
	}

	public void setText(CharSequence newText) {
		a(newText);
	}

	public StringBuilder getText() {
		return text;
	}

	/** setAlignment */
	public void d(int alignment) {
		this.alignment = alignment;
	}

	/** setWrap */
	public void c(boolean wrap) {
		this.wrap = wrap;
	}

	/** getStyle */
	public q A() {
		return style;
	}

	public q getStyle() {
		return style;
	}

	public void setStyle(q style) {
		this.style = style;
		measured = null;
	}

	private void measure() {
		String s = text.toString();
		if (s.equals(measured == null ? null : measured.toString()))
			return;
		measured = s;
		textW = textH = 0;
		if (style != null && style.a != null && s.length() > 0) {
			com.badlogic.gdx.graphics.g2d.i layout = new com.badlogic.gdx.graphics.g2d.i(style.a, s);
			textW = layout.b;
			textH = layout.c_3;
		}
	}

	@Override
	public float getPrefWidth() {
		if (wrap)
			return 0;
		measure();
		return style != null && style.c != null ? Math.max(textW, style.c.getMinWidth()) : textW;
	}

	@Override
	public float getPrefHeight() {
		measure();
		float h = textH;
		if (wrap && width > 0 && textW > width)
			h *= (float) Math.ceil(textW / width);
		return style != null && style.c != null ? Math.max(h, style.c.getMinHeight()) : h;
	}

	@Override
	public String toString() {
		return super.toString() + ": " + text;
	}
}
