// Stand-in for libGDX's scene2d Button: a table with its own click listener, added
// first, that toggles checked (firing a change event) unless the button is disabled.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Button extends Table {
	private ButtonStyle style;
	private boolean checked, disabled;
	private final ClickListener clickListener;

	public Button(ButtonStyle style) {
		setTouchable(Touchable.enabled);
		clickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (isDisabled())
					return;
				setChecked(!checked, true);
			}
		};
		addListener(clickListener);
		setStyle(style);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public void setStyle(ButtonStyle style) {
		this.style = style;
		// Only the up drawable is used. libGDX also shows the down, over, checked and disabled
		// drawables as the button's state changes.
		setBackground(style == null ? null : style.up);
	}

	public ButtonStyle getStyle() {
		return style;
	}

	public void setChecked(boolean checked) {
		setChecked(checked, true);
	}

	void setChecked(boolean isChecked, boolean fireEvent) {
		// Unlike libGDX, no button group is asked whether the change is allowed.
		if (checked == isChecked)
			return;
		checked = isChecked;
		checkedChanged();
		if (fireEvent && fire(new ChangeListener.ChangeEvent())) {
			checked = !isChecked;
			checkedChanged();
		}
	}

	void checkedChanged() {
	}

	public boolean isChecked() {
		return checked;
	}

	public void toggle() {
		setChecked(!checked);
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isPressed() {
		return clickListener.isPressed();
	}

	public static class ButtonStyle {
		/** up, down, over, checked, checkedOver, disabled */
		public Drawable up, down, over, checked, checkedOver, disabled;
		/** pressedOffsetX/Y, unpressedOffsetX/Y, checkedOffsetX/Y */
		public float pressedOffsetX, pressedOffsetY, unpressedOffsetX, unpressedOffsetY, checkedOffsetX, checkedOffsetY;

		public ButtonStyle() {
		}

		public ButtonStyle(ButtonStyle style) {
			up = style.up;
			down = style.down;
			over = style.over;
			checked = style.checked;
			checkedOver = style.checkedOver;
			disabled = style.disabled;
			pressedOffsetX = style.pressedOffsetX;
			pressedOffsetY = style.pressedOffsetY;
			unpressedOffsetX = style.unpressedOffsetX;
			unpressedOffsetY = style.unpressedOffsetY;
			checkedOffsetX = style.checkedOffsetX;
			checkedOffsetY = style.checkedOffsetY;
		}
	}
}
