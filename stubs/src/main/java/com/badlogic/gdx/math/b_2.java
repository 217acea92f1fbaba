// Stand-in for libGDX's Circle (obfuscated name math.b_2).
package com.badlogic.gdx.math;

public class b_2 {
	public float a;
	public float b;
	public float c;

	public b_2(float x, float y, float radius) {
		a = x;
		b = y;
		c = radius;
	}
}
