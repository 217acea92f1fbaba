// Stand-in for libGDX's Circle.
package com.badlogic.gdx.math;

public class Circle {
	public float a;
	public float b;
	public float c;

	public Circle(float x, float y, float radius) {
		a = x;
		b = y;
		c = radius;
	}
}
