// Stand-in for libGDX's scene2d Slider: a value in [min, max] snapped to the step,
// set by touching/dragging along it (its own listener, added first) and firing change events.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Slider extends Actor {
	private final float min, max, stepSize;
	private final boolean vertical;
	private SliderStyle style;
	private float value;
	private boolean disabled;
	private int draggingPointer = -1;

	public Slider(float min, float max, float stepSize, boolean vertical, SliderStyle style) {
		// There are no checks here, whereas libGDX throws IllegalArgumentException when min > max
		// or stepSize <= 0.
		this.min = min;
		this.max = max;
		this.stepSize = stepSize;
		this.vertical = vertical;
		this.style = style;
		value = min;
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (disabled || draggingPointer != -1)
					return false;
				draggingPointer = pointer;
				fromPosition(x, y);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer != draggingPointer)
					return;
				draggingPointer = -1;
				if (event.isTouchFocusCancel() || !fromPosition(x, y))
					fire(new ChangeListener.ChangeEvent());
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (pointer == draggingPointer)
					fromPosition(x, y);
			}
		});
		setSize(getPrefWidth(), getPrefHeight());
	}

	private float knob() {
		Drawable knob = style == null ? null : style.knob;
		return knob == null ? 0 : vertical ? knob.getMinHeight() : knob.getMinWidth();
	}

	private boolean fromPosition(float x, float y) {
		// The background's left and right widths are not taken from the length here, unlike
		// libGDX.
		float length = (vertical ? height : width) - knob();
		float pos = (vertical ? y : x) - knob() / 2;
		float pct = length <= 0 ? 0 : Math.max(0, Math.min(1, pos / length));
		return setValue(min + (max - min) * pct);
	}

	/** setValue: snapped and clamped; false when a change listener cancelled it */
	public boolean setValue(float value) {
		value = Math.round(value / stepSize) * stepSize;
		value = Math.max(min, Math.min(max, value));
		float old = this.value;
		if (value == old)
			return false;
		this.value = value;
		if (fire(new ChangeListener.ChangeEvent())) {
			this.value = old;
			return false;
		}
		return true;
	}

	public float getValue() {
		return value;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public SliderStyle getStyle() {
		return style;
	}

	@Override
	public float getPrefWidth() {
		if (vertical)
			return Math.max(knob(), style == null || style.background == null ? 0 : style.background.getMinWidth());
		return 140;
	}

	@Override
	public float getPrefHeight() {
		if (!vertical) {
			float k = style == null || style.knob == null ? 0 : style.knob.getMinHeight();
			return Math.max(k, style == null || style.background == null ? 0 : style.background.getMinHeight());
		}
		return 140;
	}

	public static class SliderStyle {
		/** background, disabledBackground, knob, disabledKnob, knobBefore, knobAfter,
		 * disabledKnobBefore, disabledKnobAfter, knobOver, knobDown */
		public Drawable background, disabledBackground, knob, disabledKnob, knobBefore, knobAfter, disabledKnobBefore, disabledKnobAfter, knobOver, knobDown;

		public SliderStyle() {
		}
	}
}
