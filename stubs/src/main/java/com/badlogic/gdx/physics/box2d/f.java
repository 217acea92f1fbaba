// Stand-in for libGDX's Box2D ContactListener (obfuscated name f); World hands jbox2d's contact
// callbacks to it.
package com.badlogic.gdx.physics.box2d;

public interface f {
	/** beginContact */
	void a(Contact contact);

	/** endContact */
	void b(Contact contact);

	/** preSolve */
	void a(Contact contact, l oldManifold);

	/** postSolve */
	void a(Contact contact, e impulse);
}
