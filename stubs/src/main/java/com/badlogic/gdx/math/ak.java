// Stand-in for libGDX's Rectangle under its obfuscated name ak.
package com.badlogic.gdx.math;

public class ak extends Rectangle {
	public ak(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	/** merge(Vector2): grows to include the point */
	public ak a(Vector2 p) {
		float minX = Math.min(x, p.d), minY = Math.min(y, p.e);
		width = Math.max(x + width, p.d) - minX;
		height = Math.max(y + height, p.e) - minY;
		x = minX;
		y = minY;
		return this;
	}
}
