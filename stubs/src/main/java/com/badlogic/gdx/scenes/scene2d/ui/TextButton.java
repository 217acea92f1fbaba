// Stand-in for libGDX's scene2d TextButton: a button holding one label.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class TextButton extends Button {
	private final Label label;

	public TextButton(String text, TextButtonStyle style) {
		super(style);
		// Only fontColor ever reaches the label; libGDX's TextButton switches the label colour by
		// down, over, checked and disabled state when drawing.
		label = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
		label.setAlignment(Cell.CENTER);
		add(label).expand().fill();
		setSize(getPrefWidth(), getPrefHeight());
	}

	public Label getLabel() {
		return label;
	}

	public CharSequence getText() {
		return label.getText();
	}

	public void setText(String text) {
		label.setText(text);
	}

	@Override
	public String toString() {
		return super.toString() + ": " + label.getText();
	}

	public static class TextButtonStyle extends Button.ButtonStyle {
		public BitmapFont font;
		/** fontColor, downFontColor, overFontColor, checkedFontColor, checkedOverFontColor, disabledFontColor */
		public Color fontColor, downFontColor, overFontColor, checkedFontColor, checkedOverFontColor, disabledFontColor;

		public TextButtonStyle() {
		}

		public TextButtonStyle(TextButtonStyle style) {
			super(style);
			font = style.font;
			fontColor = style.fontColor;
			downFontColor = style.downFontColor;
			overFontColor = style.overFontColor;
			checkedFontColor = style.checkedFontColor;
			checkedOverFontColor = style.checkedOverFontColor;
			disabledFontColor = style.disabledFontColor;
		}
	}
}
