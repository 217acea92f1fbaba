// Stand-in for libGDX's scene2d BaseDrawable (never named by the game).
package com.badlogic.gdx.scenes.scene2d.utils;

/**
 * Min sizes only; libGDX's BaseDrawable adds padding sizes and draw.
 */
public class BaseDrawable implements Drawable {
	private float minWidth, minHeight;

	@Override
	public float getMinWidth() {
		return minWidth;
	}

	@Override
	public float getMinHeight() {
		return minHeight;
	}

	@Override
	public void setMinWidth(float minWidth) {
		this.minWidth = minWidth;
	}

	@Override
	public void setMinHeight(float minHeight) {
		this.minHeight = minHeight;
	}
}
