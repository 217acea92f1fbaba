// Stand-in for libGDX's scene2d Drawable (obfuscated interface e): only its sizes matter, drawing shows nothing.
package com.badlogic.gdx.e.a.c;

public interface e {
	float getMinWidth();

	float getMinHeight();

	/** setMinWidth */
	void e(float minWidth);

	/** setMinHeight */
	void f(float minHeight);
}
