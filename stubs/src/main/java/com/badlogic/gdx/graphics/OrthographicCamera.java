// Stand-in for libGDX's OrthographicCamera.
// Fields as the code reads them: a position, f combined, j/k viewport width/height, m zoom.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 a = new Vector3();
	public final Matrix4 f = new Matrix4();
	public float h = 0;
	public float i = 100;
	public float j;
	public float k;
	public float m = 1;

	public OrthographicCamera() {
	}

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		j = viewportWidth;
		k = viewportHeight;
		a();
	}

	/** update: combined = ortho projection around the position (no rotation) */
	public void a() {
		float hw = m * j / 2, hh = m * k / 2;
		f.a(a.a - hw, a.a + hw, a.b - hh, a.b + hh, h - a.c, i - a.c);
	}

	/** unproject over the whole screen (y down to y up) */
	public Vector3 a(Vector3 screen) {
		return a(screen, 0, 0, Gdx.b.a(), Gdx.b.b());
	}

	/** unproject through the screen area (x, y, w, h) */
	public Vector3 a(Vector3 screen, float x, float y, float w, float hgt) {
		float nx = 2 * (screen.a - x) / w - 1;
		float ny = 2 * (Gdx.b.b() - screen.b - y) / hgt - 1;
		float nz = 2 * screen.c - 1;
		float[] v = f.val;
		return screen.a((nx - v[12]) / v[0], (ny - v[13]) / v[5], (nz - v[14]) / v[10]);
	}

	/** project over the whole screen (result y up) */
	public Vector3 b(Vector3 world) {
		return b(world, 0, 0, Gdx.b.a(), Gdx.b.b());
	}

	/** project into the screen area (x, y, w, h), y up */
	public Vector3 b(Vector3 world, float x, float y, float w, float hgt) {
		float[] v = f.val;
		float nx = v[0] * world.a + v[12], ny = v[5] * world.b + v[13], nz = v[10] * world.c + v[14];
		return world.a(w * (nx + 1) / 2 + x, hgt * (ny + 1) / 2 + y, (nz + 1) / 2);
	}
}
