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
				if (I())
					return;
				setChecked(!checked, true);
			}
		};
		a(clickListener);
		setStyle(style);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public void setStyle(ButtonStyle style) {
		this.style = style;
		a(style == null ? null : style.a);
	}

	public ButtonStyle getStyle() {
		return style;
	}

	/** setChecked */
	public void d(boolean checked) {
		setChecked(checked, true);
	}

	void setChecked(boolean isChecked, boolean fireEvent) {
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

	/** isChecked */
	public boolean F() {
		return checked;
	}

	public void toggle() {
		d(!checked);
	}

	/** isDisabled */
	public boolean I() {
		return disabled;
	}

	public boolean isDisabled() {
		return disabled;
	}

	/** setDisabled */
	public void e(boolean disabled) {
		this.disabled = disabled;
	}

	public void setDisabled(boolean disabled) {
		e(disabled);
	}

	/** isPressed */
	public boolean a_() {
		return clickListener.isPressed();
	}

	public boolean isPressed() {
		return a_();
	}

	public static class ButtonStyle {
		/** up, down, over, checked, checkedOver, disabled */
		public Drawable a, b, c, d, e, f;
		/** pressedOffsetX/Y, unpressedOffsetX/Y, checkedOffsetX/Y */
		public float g, h, i, j, k, l;

		public ButtonStyle() {
		}

		public ButtonStyle(ButtonStyle style) {
			a = style.a;
			b = style.b;
			c = style.c;
			d = style.d;
			e = style.e;
			f = style.f;
			g = style.g;
			h = style.h;
			i = style.i;
			j = style.j;
			k = style.k;
			l = style.l;
		}
	}
}
