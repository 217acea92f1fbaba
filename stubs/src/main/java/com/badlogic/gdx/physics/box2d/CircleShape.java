// Stand-in for libGDX's Box2D CircleShape; hands on to jbox2d's CircleShape.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class CircleShape extends Shape {
	public CircleShape() {
		this(new org.jbox2d.collision.shapes.CircleShape());
	}

	CircleShape(org.jbox2d.collision.shapes.CircleShape shape) {
		super(shape);
	}

	public void setRadius(float radius) {
		shape.m_radius = radius;
	}

	public float getRadius() {
		return shape.m_radius;
	}

	public Vector2 getPosition() {
		org.jbox2d.common.Vec2 p = ((org.jbox2d.collision.shapes.CircleShape) shape).m_p;
		// Builds a new vector on each call, while libGDX refills one kept vector.
		return new Vector2(p.x, p.y);
	}
}
