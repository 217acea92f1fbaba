/*
 * Extends the contact contract to the rest of a contact's life, namely its end and the solver
 * steps around it. Each call gets the other object, both fixtures and the contact, plus the
 * manifold before solving or the impulse after it.
 */
package pl.calnovik.gravityescape.utils;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;

import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * A CollisionFilter that also hears the end of a contact and the solver's pre- and post-solve
 * steps.
 */
public interface CollisionListener extends CollisionFilter {
	public void onEnd(Object other, Fixture otherFixture, Fixture ownFixture, Contact contact);

	public void onPreSolve(Object other, Fixture otherFixture, Fixture ownFixture, Contact contact, Manifold manifold);

	public void onPostSolve(Object other, Fixture otherFixture, Fixture ownFixture, Contact contact, ContactImpulse impulse);
}
