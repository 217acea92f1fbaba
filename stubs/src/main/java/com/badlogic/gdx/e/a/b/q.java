// Stand-in for libGDX's scene2d Label.LabelStyle (obfuscated name q): a plain holder.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.Color;

public class q {
	/** font */
	public com.badlogic.gdx.graphics.g2d.e a;
	/** fontColor */
	public Color b;
	/** background */
	public com.badlogic.gdx.e.a.c.e c;

	public q() {
	}

	public q(com.badlogic.gdx.graphics.g2d.e font, Color fontColor) {
		a = font;
		b = fontColor;
	}
}
