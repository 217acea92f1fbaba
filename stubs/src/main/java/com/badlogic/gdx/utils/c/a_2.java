// Stand-in for libGDX's FitViewport (obfuscated name utils.c.a_2): keeps the world's aspect, letterboxed and centred.
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;

public class a_2 extends Viewport {
	public a_2(float worldWidth, float worldHeight) {
		super(new OrthographicCamera());
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
	}

	@Override
	public void a(int screenWidth, int screenHeight, boolean centerCamera) {
		float scale = Math.min(screenWidth / worldWidth, screenHeight / worldHeight);
		int w = Math.round(worldWidth * scale), h = Math.round(worldHeight * scale);
		setScreenBounds((screenWidth - w) / 2, (screenHeight - h) / 2, w, h);
		apply(centerCamera);
	}
}
