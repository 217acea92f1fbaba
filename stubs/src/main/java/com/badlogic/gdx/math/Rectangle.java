// Stand-in for libGDX's Rectangle (also obfuscated math.ak, which extends it).
package com.badlogic.gdx.math;

public class Rectangle {
	public float x;
	public float y;
	public float width;
	public float height;

	public Rectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** contains(x, y) */
	public boolean a(float px, float py) {
		return x <= px && x + width >= px && y <= py && y + height >= py;
	}

	@Override
	public String toString() {
		return "[" + x + "," + y + "," + width + "," + height + "]";
	}
}
