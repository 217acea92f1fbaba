// Stand-in for libGDX's FitViewport: keeps the world's aspect, letterboxed and centred.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class FitViewport extends Viewport {
	public FitViewport(float worldWidth, float worldHeight) {
		super(new OrthographicCamera());
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
	}

	@Override
	public void update(int screenWidth, int screenHeight, boolean centerCamera) {
		float scale = Math.min(screenWidth / worldWidth, screenHeight / worldHeight);
		int w = Math.round(worldWidth * scale), h = Math.round(worldHeight * scale);
		setScreenBounds((screenWidth - w) / 2, (screenHeight - h) / 2, w, h);
		apply(centerCamera);
	}
}
