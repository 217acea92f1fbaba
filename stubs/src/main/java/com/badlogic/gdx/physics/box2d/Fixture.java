// Stand-in for libGDX's Box2D Fixture; hands every call on to jbox2d. The jbox2d fixture's user
// data holds this wrapper.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.collision.shapes.ShapeType;
import org.jbox2d.common.Vec2;

public class Fixture {
	private final Body body;
	private final org.jbox2d.dynamics.Fixture fixture;
	private Shape shape;

	Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
		this.body = body;
		this.fixture = fixture;
		fixture.setUserData(this);
	}

	public boolean testPoint(float x, float y) {
		return fixture.testPoint(new Vec2(x, y));
	}

	public Body getBody() {
		return body;
	}

	public Shape.Type getType() {
		// Any shape that is not a circle reports Polygon, while libGDX also has Edge and Chain
		// types.
		return fixture.getType() == ShapeType.CIRCLE ? Shape.Type.Circle : Shape.Type.Polygon;
	}

	public Shape getShape() {
		if (shape == null) {
			org.jbox2d.collision.shapes.Shape s = fixture.getShape();
			shape = s instanceof org.jbox2d.collision.shapes.CircleShape
					? new CircleShape((org.jbox2d.collision.shapes.CircleShape) s)
					: new PolygonShape((org.jbox2d.collision.shapes.PolygonShape) s);
		}
		return shape;
	}
}
