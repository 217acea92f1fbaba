/*
 * Forwards the four Box2D contact callbacks to the user data of both bodies in a contact. Each
 * side's data is called with the other body's data, the other fixture and its own fixture, then
 * the contact and any manifold or impulse. In every method A's side is called before B's, and data
 * of neither interface is skipped.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import pl.calnovik.gravityescape.utils.CollisionListener;

class ContactDispatcher implements ContactListener {
    final PhysicsCallbacks owner;

    ContactDispatcher(PhysicsCallbacks owner) {
	this.owner = owner;
    }

    @Override
    public void beginContact(Contact contact) {
	Fixture fixtureA = contact.getFixtureA();
	Fixture fixtureB = contact.getFixtureB();
	Object userA = fixtureA.getBody().getUserData();
	Object userB = fixtureB.getBody().getUserData();
	// Begin events go to data that is a CollisionFilter, while end, pre-solve and post-solve
	// events go to a CollisionListener, so an object receives begin events only through the former
	// type.
	if (userA instanceof pl.calnovik.gravityescape.utils.CollisionFilter) {
	    ((pl.calnovik.gravityescape.utils.CollisionFilter) userA).onBegin(userB, fixtureB, fixtureA, contact);
	}
	if (userB instanceof pl.calnovik.gravityescape.utils.CollisionFilter) {
	    ((pl.calnovik.gravityescape.utils.CollisionFilter) userB).onBegin(userA, fixtureA, fixtureB, contact);
	}
    }

    @Override
    public void endContact(Contact contact) {
	Fixture fixtureA = contact.getFixtureA();
	Fixture fixtureB = contact.getFixtureB();
	Object userA = fixtureA.getBody().getUserData();
	Object userB = fixtureB.getBody().getUserData();
	if (userA instanceof CollisionListener) {
	    ((CollisionListener) userA).onEnd(userB, fixtureB, fixtureA, contact);
	}
	if (userB instanceof CollisionListener) {
	    ((CollisionListener) userB).onEnd(userA, fixtureA, fixtureB, contact);
	}
    }

    @Override
    public void preSolve(Contact contact, Manifold manifold) {
	Fixture fixtureA = contact.getFixtureA();
	Fixture fixtureB = contact.getFixtureB();
	Object userA = fixtureA.getBody().getUserData();
	Object userB = fixtureB.getBody().getUserData();
	// Both sides get the same Contact and Manifold, so a change A's side makes to the contact here
	// is already in place when B's side is called.
	if (userA instanceof CollisionListener) {
	    ((CollisionListener) userA).onPreSolve(userB, fixtureB, fixtureA, contact, manifold);
	}
	if (userB instanceof CollisionListener) {
	    ((CollisionListener) userB).onPreSolve(userA, fixtureA, fixtureB, contact, manifold);
	}
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
	Fixture fixtureA = contact.getFixtureA();
	Fixture fixtureB = contact.getFixtureB();
	Object userA = fixtureA.getBody().getUserData();
	Object userB = fixtureB.getBody().getUserData();
	if (userA instanceof CollisionListener) {
	    ((CollisionListener) userA).onPostSolve(userB, fixtureB, fixtureA, contact, impulse);
	}
	if (userB instanceof CollisionListener) {
	    ((CollisionListener) userB).onPostSolve(userA, fixtureA, fixtureB, contact, impulse);
	}
    }
}
