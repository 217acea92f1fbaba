// Stand-in for libGDX's scene2d Button.ButtonStyle (obfuscated name c): a plain holder.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.c.e;

public class c {
	/** up, down, over, checked, checkedOver, disabled */
	public e a, b, c, d, e, f;
	/** pressedOffsetX/Y, unpressedOffsetX/Y, checkedOffsetX/Y */
	public float g, h, i, j, k, l;

	public c() {
	}

	public c(c style) {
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
