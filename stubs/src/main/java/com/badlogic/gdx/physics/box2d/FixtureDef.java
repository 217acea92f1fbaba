// Stand-in for libGDX's Box2D FixtureDef; Body.a(FixtureDef) hands it on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	/** shape */
	public Shape a;
	/** friction */
	public float b = 0.2f;
	/** restitution */
	public float c;
	/** density */
	public float d;
}
