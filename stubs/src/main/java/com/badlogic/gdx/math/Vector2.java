// Stand-in for libGDX's Vector2.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x;
	public float y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2(Vector2 v) {
		this(v.x, v.y);
	}

	public Vector2 cpy() {
		return new Vector2(x, y);
	}

	public Vector2 set(Vector2 v) {
		return set(v.x, v.y);
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 scl(float s) {
		x *= s;
		y *= s;
		return this;
	}

	public Vector2 sub(Vector2 v) {
		x -= v.x;
		y -= v.y;
		return this;
	}

	/** rotate by degrees, counter-clockwise */
	public Vector2 rotate(float degrees) {
		double rad = Math.toRadians(degrees);
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		return set(x * cos - y * sin, x * sin + y * cos);
	}

	public float len() {
		return (float) Math.sqrt(x * x + y * y);
	}

	public Vector2 add(Vector2 v) {
		x += v.x;
		y += v.y;
		return this;
	}

	public Vector2 nor() {
		float len = len();
		if (len != 0) {
			x /= len;
			y /= len;
		}
		return this;
	}

	public float dst(Vector2 v) {
		return dst(v.x, v.y);
	}

	public float dst(float x, float y) {
		float dx = x - this.x, dy = y - this.y;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/** angle in degrees, 0..360 counter-clockwise from +x */
	public float angle() {
		float angle = (float) Math.toDegrees(Math.atan2(y, x));
		return angle < 0 ? angle + 360 : angle;
	}

	public float dst2(Vector2 v) {
		float dx = v.x - x, dy = v.y - y;
		return dx * dx + dy * dy;
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
