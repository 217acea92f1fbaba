// Stand-in for libGDX's Circle.
package com.badlogic.gdx.math;

public class Circle {
	public float x;
	public float y;
	public float radius;

	public Circle(float x, float y, float radius) {
		this.x = x;
		this.y = y;
		this.radius = radius;
	}
}
