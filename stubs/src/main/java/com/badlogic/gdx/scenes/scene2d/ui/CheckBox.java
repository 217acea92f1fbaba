// Stand-in for libGDX's scene2d CheckBox: a text button with a tick image before the
// label; a click toggles checked.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class CheckBox extends TextButton {
	private final CheckBoxStyle style;
	private final Image image;

	public CheckBox(String text, CheckBoxStyle style) {
		super(text, style);
		this.style = style;
		Label label = getLabel();
		clearChildren();
		image = new Image(style.checkboxOff);
		add(image);
		add(label);
		label.setAlignment(Cell.LEFT);
		setSize(getPrefWidth(), getPrefHeight());
	}

	@Override
	void checkedChanged() {
		// Only checkboxOn and checkboxOff are used. libGDX also picks the over and disabled
		// drawables from the state.
		if (image != null)
			image.setDrawable(isChecked() && style.checkboxOn != null ? style.checkboxOn : style.checkboxOff);
	}

	public Image getImage() {
		return image;
	}

	public static class CheckBoxStyle extends TextButton.TextButtonStyle {
		/** checkboxOn, checkboxOff, checkboxOver, checkboxOnDisabled, checkboxOffDisabled */
		public Drawable checkboxOn, checkboxOff, checkboxOver, checkboxOnDisabled, checkboxOffDisabled;

		public CheckBoxStyle() {
		}
	}
}
