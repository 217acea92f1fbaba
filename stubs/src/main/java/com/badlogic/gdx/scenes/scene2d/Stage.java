// Stand-in for libGDX's scene2d Stage under its real name; the members live in the obfuscated e.a.j.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage extends com.badlogic.gdx.e.a.j {
	public Stage(Viewport viewport) {
		super(viewport);
	}

	public Stage(Viewport viewport, Batch batch) {
		super(viewport, batch);
	}

	public void dispose() {
		c();
	}
}
