// Stand-in for libGDX's Box2D ContactFilter; World hands jbox2d's filter calls to it.
package com.badlogic.gdx.physics.box2d;

public interface ContactFilter {
	boolean shouldCollide(Fixture fixtureA, Fixture fixtureB);
}
