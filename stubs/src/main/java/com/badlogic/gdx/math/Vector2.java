// Stand-in for libGDX's Vector2: fields d,e are x,y.
package com.badlogic.gdx.math;

public class Vector2 {
	public float d;
	public float e;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		d = x;
		e = y;
	}

	public Vector2(Vector2 v) {
		this(v.d, v.e);
	}

	/** cpy */
	public Vector2 a() {
		return new Vector2(d, e);
	}

	/** set */
	public Vector2 a(Vector2 v) {
		return a(v.d, v.e);
	}

	/** set */
	public Vector2 a(float x, float y) {
		d = x;
		e = y;
		return this;
	}

	/** scl */
	public Vector2 a(float s) {
		d *= s;
		e *= s;
		return this;
	}

	/** sub */
	public Vector2 b(Vector2 v) {
		d -= v.d;
		e -= v.e;
		return this;
	}

	/** rotate by degrees, counter-clockwise */
	public Vector2 b(float degrees) {
		double rad = Math.toRadians(degrees);
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		return a(d * cos - e * sin, d * sin + e * cos);
	}

	/** len */
	public float b() {
		return (float) Math.sqrt(d * d + e * e);
	}

	/** add */
	public Vector2 c(Vector2 v) {
		d += v.d;
		e += v.e;
		return this;
	}

	/** nor */
	public Vector2 c() {
		float len = b();
		if (len != 0) {
			d /= len;
			e /= len;
		}
		return this;
	}

	/** dst */
	public float d(Vector2 v) {
		return d(v.d, v.e);
	}

	/** dst */
	public float d(float x, float y) {
		float dx = x - d, dy = y - e;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/** angle in degrees, 0..360 counter-clockwise from +x */
	public float d() {
		float angle = (float) Math.toDegrees(Math.atan2(e, d));
		return angle < 0 ? angle + 360 : angle;
	}

	/** dst2 */
	public float e(Vector2 v) {
		float dx = v.d - d, dy = v.e - e;
		return dx * dx + dy * dy;
	}

	@Override
	public String toString() {
		return "(" + d + "," + e + ")";
	}
}
