// Stand-in for libGDX's scene2d Button (obfuscated name a_2): a table with its own click listener, added
// first, that toggles checked (firing a change event) unless the button is disabled.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.Touchable;
import com.badlogic.gdx.e.a.c.ChangeListener;

public class a_2 extends ad {
	private c style;
	private boolean checked, disabled;
	private final com.badlogic.gdx.e.a.c.d clickListener;

	public a_2(c style) {
		setTouchable(Touchable.enabled);
		clickListener = new com.badlogic.gdx.e.a.c.d() {
			@Override
			public void clicked(com.badlogic.gdx.e.a.f event, float x, float y) {
				if (I())
					return;
				setChecked(!checked, true);
			}
		};
		a(clickListener);
		setStyle(style);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public void setStyle(c style) {
		this.style = style;
		a(style == null ? null : style.a);
	}

	public c getStyle() {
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

}
