// Stand-in for libGDX's Box2D PolygonShape; hands on to jbox2d's PolygonShape.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	public PolygonShape() {
		this(new org.jbox2d.collision.shapes.PolygonShape());
	}

	PolygonShape(org.jbox2d.collision.shapes.PolygonShape shape) {
		super(shape);
	}

	/** set(vertices) */
	public void set(Vector2[] vertices) {
		Vec2[] v = new Vec2[vertices.length];
		for (int i = 0; i < v.length; i++) {
			v[i] = new Vec2(vertices[i].x, vertices[i].y);
		}
		((org.jbox2d.collision.shapes.PolygonShape) shape).set(v, v.length);
	}

	public int getVertexCount() {
		return ((org.jbox2d.collision.shapes.PolygonShape) shape).getVertexCount();
	}

	public void getVertex(int index, Vector2 vertex) {
		Vec2 v = ((org.jbox2d.collision.shapes.PolygonShape) shape).getVertex(index);
		vertex.x = v.x;
		vertex.y = v.y;
	}
}
