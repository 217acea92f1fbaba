// Stand-in for libGDX's Box2D BodyDef; World.createBody hands it on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	public BodyType type = BodyType.StaticBody;
	public final Vector2 position = new Vector2();
	/** angle, radians */
	public float angle;

	public static enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}
}
