// Stand-in for libGDX's Vector3: fields a,b,c are x,y,z.
package com.badlogic.gdx.math;

public class Vector3 {
	public float a;
	public float b;
	public float c;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		a(x, y, z);
	}

	/** set */
	public Vector3 a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}

	/** set from a 2D vector and z */
	public Vector3 a(Vector2 v, float z) {
		return a(v.d, v.e, z);
	}

	@Override
	public String toString() {
		return "(" + a + "," + b + "," + c + ")";
	}
}
