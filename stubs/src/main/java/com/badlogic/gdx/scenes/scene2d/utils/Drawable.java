// Stand-in for libGDX's scene2d Drawable: only its sizes matter, drawing shows nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

/**
 * Lacks libGDX's draw and padding methods.
 */
public interface Drawable {
	float getMinWidth();

	float getMinHeight();

	void setMinWidth(float minWidth);

	void setMinHeight(float minHeight);
}
