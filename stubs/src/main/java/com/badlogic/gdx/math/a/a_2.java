// Stand-in for libGDX's collision BoundingBox (obfuscated name math.a.a_2), seen in 2D: centre and half extents.
package com.badlogic.gdx.math.a;

public class a_2 {
	private final float cx, cy, w, h;

	public a_2(float centerX, float centerY, float halfWidth, float halfHeight) {
		cx = centerX;
		cy = centerY;
		w = halfWidth;
		h = halfHeight;
	}

	/** getCenterX */
	public float a() {
		return cx;
	}

	/** getCenterY */
	public float b() {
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
