// Stand-in for libGDX's scene2d Label: text, style, alignment and wrap; sized from the
// font's GlyphLayout. Drawing shows nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Label extends Actor {
	private LabelStyle style;
	private final StringBuilder text = new StringBuilder();
	private int alignment = Cell.LEFT;
	private boolean wrap;
	private CharSequence measured;
	private float textW, textH;

	public Label(CharSequence text, LabelStyle style) {
		this.style = style;
		setText(text);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public void setText(CharSequence newText) {
		text.setLength(0);
		if (newText != null)
			text.append(newText);
	}

	public StringBuilder getText() {
		return text;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public LabelStyle getStyle() {
		return style;
	}

	public void setStyle(LabelStyle style) {
		this.style = style;
		measured = null;
	}

	private void measure() {
		String s = text.toString();
		if (s.equals(measured == null ? null : measured.toString()))
			return;
		measured = s;
		textW = textH = 0;
		if (style != null && style.font != null && s.length() > 0) {
			GlyphLayout layout = new GlyphLayout(style.font, s);
			textW = layout.width;
			textH = layout.height;
		}
	}

	@Override
	public float getPrefWidth() {
		if (wrap)
			return 0;
		measure();
		// libGDX adds the background's left and right widths to the text width before taking this
		// max.
		return style != null && style.background != null ? Math.max(textW, style.background.getMinWidth()) : textW;
	}

	@Override
	public float getPrefHeight() {
		measure();
		float h = textH;
		// Wrapped height is estimated as the one-line height times ceil(textW / width), while
		// libGDX lays the text out at that width. For example, textW 250 at width 100 gives 3
		// lines.
		if (wrap && width > 0 && textW > width)
			h *= (float) Math.ceil(textW / width);
		return style != null && style.background != null ? Math.max(h, style.background.getMinHeight()) : h;
	}

	@Override
	public String toString() {
		return super.toString() + ": " + text;
	}

	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;
		public Drawable background;

		public LabelStyle() {
		}

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}
}
