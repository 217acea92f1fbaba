// Stand-in for libGDX's Rectangle.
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

	/** merge(Vector2): grows to include the point */
	public Rectangle a(Vector2 p) {
		float minX = Math.min(x, p.d), minY = Math.min(y, p.e);
		width = Math.max(x + width, p.d) - minX;
		height = Math.max(y + height, p.e) - minY;
		x = minX;
		y = minY;
		return this;
	}

	@Override
	public String toString() {
		return "[" + x + "," + y + "," + width + "," + height + "]";
	}
}
