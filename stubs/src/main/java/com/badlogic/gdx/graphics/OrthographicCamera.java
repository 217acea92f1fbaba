// Stand-in for libGDX's OrthographicCamera.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();
	public final Matrix4 combined = new Matrix4();
	public float near = 0;
	public float far = 100;
	public float viewportWidth;
	public float viewportHeight;
	public float zoom = 1;

	public OrthographicCamera() {
	}

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		update();
	}

	/** update: combined = ortho projection around the position (no rotation) */
	public void update() {
		float hw = zoom * viewportWidth / 2, hh = zoom * viewportHeight / 2;
		combined.setToOrtho(position.x - hw, position.x + hw, position.y - hh, position.y + hh, near - position.z, far - position.z);
	}

	/** unproject over the whole screen (y down to y up) */
	public Vector3 unproject(Vector3 screen) {
		return unproject(screen, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/** unproject through the screen area (x, y, w, h) */
	public Vector3 unproject(Vector3 screen, float x, float y, float w, float hgt) {
		float nx = 2 * (screen.x - x) / w - 1;
		float ny = 2 * (Gdx.graphics.getHeight() - screen.y - y) / hgt - 1;
		float nz = 2 * screen.z - 1;
		float[] v = combined.val;
		return screen.set((nx - v[12]) / v[0], (ny - v[13]) / v[5], (nz - v[14]) / v[10]);
	}

	/** project over the whole screen (result y up) */
	public Vector3 project(Vector3 world) {
		return project(world, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/** project into the screen area (x, y, w, h), y up */
	public Vector3 project(Vector3 world, float x, float y, float w, float hgt) {
		float[] v = combined.val;
		float nx = v[0] * world.x + v[12], ny = v[5] * world.y + v[13], nz = v[10] * world.z + v[14];
		return world.set(w * (nx + 1) / 2 + x, hgt * (ny + 1) / 2 + y, (nz + 1) / 2);
	}
}
