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
	public boolean contains(float px, float py) {
		return x <= px && x + width >= px && y <= py && y + height >= py;
	}

	/** merge(Vector2): grows to include the point */
	public Rectangle merge(Vector2 p) {
		float minX = Math.min(x, p.x), minY = Math.min(y, p.y);
		width = Math.max(x + width, p.x) - minX;
		height = Math.max(y + height, p.y) - minY;
		x = minX;
		y = minY;
		return this;
	}

	@Override
	public String toString() {
		return "[" + x + "," + y + "," + width + "," + height + "]";
	}
}
