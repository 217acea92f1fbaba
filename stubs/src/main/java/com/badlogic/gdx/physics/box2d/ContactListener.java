// Stand-in for libGDX's Box2D ContactListener; World hands jbox2d's contact
// callbacks to it.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
	/** beginContact */
	void a(Contact contact);

	/** endContact */
	void b(Contact contact);

	/** preSolve */
	void a(Contact contact, Manifold oldManifold);

	/** postSolve */
	void a(Contact contact, ContactImpulse impulse);
}
