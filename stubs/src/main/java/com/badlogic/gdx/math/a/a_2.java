// Stand-in for libGDX's collision BoundingBox (obfuscated name math.a.a_2), seen in 2D: centre and size.
package com.badlogic.gdx.math.a;

public class a_2 {
	private final float cx, cy, w, h;

	public a_2(float centerX, float centerY, float width, float height) {
		cx = centerX;
		cy = centerY;
		w = width;
		h = height;
	}

	/** getCenterX */
	public float a() {
		return cx;
	}

	/** getCenterY */
	public float b() {
		return cy;
	}

	/** getWidth */
	public float c() {
		return w;
	}

	/** getHeight */
	public float d() {
		return h;
	}
}
