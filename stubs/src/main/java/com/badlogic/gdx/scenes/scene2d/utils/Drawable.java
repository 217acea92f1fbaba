// Stand-in for libGDX's scene2d Drawable: only its sizes matter, drawing shows nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable {
	float getMinWidth();

	float getMinHeight();

	/** setMinWidth */
	void e(float minWidth);

	/** setMinHeight */
	void f(float minHeight);
}
