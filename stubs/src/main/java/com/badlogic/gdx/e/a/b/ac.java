// Stand-in for libGDX's scene2d Slider.SliderStyle (obfuscated name ac, with ProgressBarStyle's fields): a plain holder.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.c.e;

public class ac {
	/** background, disabledBackground, knob, disabledKnob, knobBefore, knobAfter,
	 * disabledKnobBefore, disabledKnobAfter, knobOver, knobDown */
	public e a, b, c, d, e, f, g, h, i, j;

	public ac() {
	}
}
