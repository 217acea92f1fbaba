// Stand-in for libGDX's Box2D BodyDef; World.a(BodyDef) hands it on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	/** type */
	public BodyType a = BodyType.StaticBody;
	/** position */
	public final Vector2 b = new Vector2();
	/** angle, radians */
	public float c;

	public static enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}
}
