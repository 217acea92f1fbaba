// Stand-in for libGDX's collision BoundingBox, seen in 2D: centre and half extents.
package com.badlogic.gdx.math.collision;

public class BoundingBox {
	private final float cx, cy, w, h;

	/**
	 * Takes a centre and half sizes, while libGDX takes min and max corners.
	 */
	public BoundingBox(float centerX, float centerY, float halfWidth, float halfHeight) {
		cx = centerX;
		cy = centerY;
		w = halfWidth;
		h = halfHeight;
	}

	public float getCenterX() {
		return cx;
	}

	public float getCenterY() {
		return cy;
	}

	/** half of getWidth */
	public float c() {
		return w;
	}

	/** half of getHeight */
	public float d() {
		return h;
	}
}
