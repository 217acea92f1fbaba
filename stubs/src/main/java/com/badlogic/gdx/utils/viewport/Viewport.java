// Stand-in for libGDX's Viewport: world size, screen bounds and a camera; maps screen <-> world through them.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.math.Vector3;

public abstract class Viewport {
	/**
	 * Typed OrthographicCamera here; libGDX's Viewport holds any Camera.
	 */
	protected final OrthographicCamera camera;
	protected float worldWidth, worldHeight;
	protected int screenX, screenY, screenWidth, screenHeight;

	protected Viewport(OrthographicCamera camera) {
		this.camera = camera;
	}

	/** update(screenWidth, screenHeight, centerCamera) */
	public abstract void update(int screenWidth, int screenHeight, boolean centerCamera);

	/** apply: camera viewport = world size, centred on the world if asked */
	protected void apply(boolean centerCamera) {
		// No glViewport call; libGDX's apply first sets the GL viewport to the screen bounds.
		camera.viewportWidth = worldWidth;
		camera.viewportHeight = worldHeight;
		if (centerCamera) camera.position.set(worldWidth / 2, worldHeight / 2, 0);
		camera.update();
	}

	protected void setScreenBounds(int x, int y, int width, int height) {
		screenX = x;
		screenY = y;
		screenWidth = width;
		screenHeight = height;
	}

	/** screen pixels (y down) to world, in place */
	public Vector2 unproject(Vector2 screen) {
		Vector3 v = camera.unproject(new Vector3(screen.x, screen.y, 1), screenX, screenY, screenWidth, screenHeight);
		return screen.set(v.x, v.y);
	}

	/** world to screen pixels (y up, as libGDX), in place */
	public Vector2 project(Vector2 world) {
		Vector3 v = camera.project(new Vector3(world.x, world.y, 1), screenX, screenY, screenWidth, screenHeight);
		return world.set(v.x, v.y);
	}

	public OrthographicCamera getCamera() {
		return camera;
	}

	public float getWorldWidth() {
		return worldWidth;
	}

	public float getWorldHeight() {
		return worldHeight;
	}

	public int getScreenX() {
		return screenX;
	}

	public int getScreenY() {
		return screenY;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}
}
