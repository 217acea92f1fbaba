// Stand-in for libGDX's scene2d Window.WindowStyle (obfuscated name bb): a plain holder.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.Color;

public class bb {
	/** background */
	public com.badlogic.gdx.e.a.c.e a;
	/** titleFont */
	public com.badlogic.gdx.graphics.g2d.e b;
	/** titleFontColor */
	public Color c;
	/** stageBackground */
	public com.badlogic.gdx.e.a.c.e d;

	public bb() {
	}
}
