// Stand-in for libGDX's OrthographicCamera; all members live in graphics.m.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends m {
	public OrthographicCamera() {
	}

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		super(viewportWidth, viewportHeight);
	}
}
