/*
 * Decides whether two Box2D fixtures may touch by asking the user data of each fixture's body,
 * when that data is a CollisionFilter, passing the other body's data and fixture first and its own
 * fixture last.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.physics.box2d.ContactFilter;

import com.badlogic.gdx.physics.box2d.Fixture;

class CollisionFilterDispatcher implements ContactFilter {

	final PhysicsCallbacks owner;

	CollisionFilterDispatcher(PhysicsCallbacks owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
		Object userA = fixtureA.getBody().getUserData();
		Object userB = fixtureB.getBody().getUserData();
		boolean collidesA = true;
		boolean collidesB = true;
		if (userA instanceof pl.calnovik.gravityescape.utils.CollisionFilter) {
			if (((pl.calnovik.gravityescape.utils.CollisionFilter) userA).shouldCollide(userB, fixtureB, fixtureA)) {
				collidesA = true;
			} else {
				collidesA = false;
			}
		}
		if (userB instanceof pl.calnovik.gravityescape.utils.CollisionFilter) {
			// B's filter is asked only when A's allowed the pair, so a veto from A skips it; a
			// side whose data is no filter counts as allowing the contact.
			if (collidesA && ((pl.calnovik.gravityescape.utils.CollisionFilter) userB).shouldCollide(userA, fixtureA, fixtureB)) {
				collidesB = true;
			} else {
				collidesB = false;
			}
		}

		return collidesA && collidesB;
	}

}
