// Stand-in for libGDX's ScreenViewport (obfuscated name utils.c.c): one world unit per screen pixel.
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;

public class c extends Viewport {
	public c() {
		super(new OrthographicCamera());
	}

	@Override
	public void a(int screenWidth, int screenHeight, boolean centerCamera) {
		setScreenBounds(0, 0, screenWidth, screenHeight);
		worldWidth = screenWidth;
		worldHeight = screenHeight;
		apply(centerCamera);
	}
}
