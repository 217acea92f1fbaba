// Stand-in for libGDX's Viewport: world size, screen bounds and a camera; maps screen <-> world through them.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.math.Vector3;

public abstract class Viewport {
	protected final OrthographicCamera camera;
	protected float worldWidth, worldHeight;
	protected int screenX, screenY, screenWidth, screenHeight;

	protected Viewport(OrthographicCamera camera) {
		this.camera = camera;
	}

	/** update(screenWidth, screenHeight, centerCamera) */
	public abstract void a(int screenWidth, int screenHeight, boolean centerCamera);

	/** apply: camera viewport = world size, centred on the world if asked */
	protected void apply(boolean centerCamera) {
		camera.j = worldWidth;
		camera.k = worldHeight;
		if (centerCamera) camera.a.a(worldWidth / 2, worldHeight / 2, 0);
		camera.a();
	}

	protected void setScreenBounds(int x, int y, int width, int height) {
		screenX = x;
		screenY = y;
		screenWidth = width;
		screenHeight = height;
	}

	/** screen pixels (y down) to world, in place */
	public Vector2 unproject(Vector2 screen) {
		Vector3 v = camera.a(new Vector3(screen.d, screen.e, 1), screenX, screenY, screenWidth, screenHeight);
		return screen.a(v.a, v.b);
	}

	/** world to screen pixels (y up, as libGDX), in place */
	public Vector2 project(Vector2 world) {
		Vector3 v = camera.b(new Vector3(world.d, world.e, 1), screenX, screenY, screenWidth, screenHeight);
		return world.a(v.a, v.b);
	}

	/** getCamera */
	public OrthographicCamera a() {
		return camera;
	}

	/** getWorldWidth */
	public float b() {
		return worldWidth;
	}

	/** getWorldHeight */
	public float c() {
		return worldHeight;
	}

	/** getScreenX */
	public int d() {
		return screenX;
	}

	/** getScreenY */
	public int e() {
		return screenY;
	}

	/** getScreenWidth */
	public int f() {
		return screenWidth;
	}

	/** getScreenHeight */
	public int g() {
		return screenHeight;
	}
}
