// Stand-in for libGDX's scene2d TextButton: a button holding one label.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class TextButton extends Button {
	private final Label label;

	public TextButton(String text, TextButtonStyle style) {
		super(style);
		label = new Label(text, new Label.LabelStyle(style.r, style.s));
		label.d(Cell.CENTER);
		d(label).j().b();
		setSize(getPrefWidth(), getPrefHeight());
	}

	public Label getLabel() {
		return label;
	}

	public CharSequence getText() {
		return label.getText();
	}

	public void setText(String text) {
		label.a(text);
	}

	@Override
	public String toString() {
		return super.toString() + ": " + label.getText();
	}

	public static class TextButtonStyle extends Button.ButtonStyle {
		/** font */
		public BitmapFont r;
		/** fontColor, downFontColor, overFontColor, checkedFontColor, checkedOverFontColor, disabledFontColor */
		public Color s, t, u, v, w, x;

		public TextButtonStyle() {
		}

		public TextButtonStyle(TextButtonStyle style) {
			super(style);
			r = style.r;
			s = style.s;
			t = style.t;
			u = style.u;
			v = style.v;
			w = style.w;
			x = style.x;
		}
	}
}
