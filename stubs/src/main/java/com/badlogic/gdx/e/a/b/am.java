// Stand-in for libGDX's scene2d TextButton.TextButtonStyle (obfuscated name am): a plain holder.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.Color;

public class am extends c {
	/** font */
	public com.badlogic.gdx.graphics.g2d.e r;
	/** fontColor, downFontColor, overFontColor, checkedFontColor, checkedOverFontColor, disabledFontColor */
	public Color s, t, u, v, w, x;

	public am() {
	}

	public am(am style) {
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
