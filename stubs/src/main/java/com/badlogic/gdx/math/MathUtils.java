// Stand-in for libGDX's MathUtils.
package com.badlogic.gdx.math;

public final class MathUtils {
	public static final float PI = (float) Math.PI;

	private MathUtils() {
	}
}
