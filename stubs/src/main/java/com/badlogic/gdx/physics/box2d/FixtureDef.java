// Stand-in for libGDX's Box2D FixtureDef; Body.createFixture hands it on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float friction = 0.2f;
	public float restitution;
	public float density;
}
