// Stand-in for libGDX's ScreenViewport: one world unit per screen pixel.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class ScreenViewport extends Viewport {
	public ScreenViewport() {
		super(new OrthographicCamera());
	}

	@Override
	public void update(int screenWidth, int screenHeight, boolean centerCamera) {
		setScreenBounds(0, 0, screenWidth, screenHeight);
		// Always one unit per pixel; libGDX's has a settable unitsPerPixel.
		worldWidth = screenWidth;
		worldHeight = screenHeight;
		apply(centerCamera);
	}
}
