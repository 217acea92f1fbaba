// Stand-in for libGDX's scene2d CheckBox.CheckBoxStyle (obfuscated name g): a plain holder.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.c.e;

public class g extends am {
	/** checkboxOn, checkboxOff, checkboxOver, checkboxOnDisabled, checkboxOffDisabled */
	public e m, n, o, p, q;

	public g() {
	}
}
