// Stand-in for libGDX's Box2D Transform (a body's transform); hands on to jbox2d's Transform.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class Transform {
	private final org.jbox2d.common.Transform transform;

	Transform(org.jbox2d.common.Transform transform) {
		this.transform = transform;
	}

	/** mul: local point to world, in place */
	public Vector2 mul(Vector2 v) {
		Vec2 out = org.jbox2d.common.Transform.mul(transform, new Vec2(v.x, v.y));
		v.x = out.x;
		v.y = out.y;
		return v;
	}
}
