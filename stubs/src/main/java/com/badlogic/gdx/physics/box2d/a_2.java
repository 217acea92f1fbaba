// Stand-in for libGDX's Box2D BodyDef (obfuscated name a_2); World.a(a_2) hands it on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class a_2 {
	/** type */
	public b_2 a = b_2.StaticBody;
	/** position */
	public final Vector2 b = new Vector2();
	/** angle, radians */
	public float c;
}
