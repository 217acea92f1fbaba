// Stand-in for libGDX's Box2D Shape; holds the jbox2d shape.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Circle;

public abstract class Shape {
	public enum Type {
		Circle, Polygon
	}

	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	/** dispose: jbox2d shapes need no freeing */
	public void dispose() {
	}
}
