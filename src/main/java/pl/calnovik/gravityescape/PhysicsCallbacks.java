/*
 * Holds one contact filter and one contact listener, each built with this object as owner, for
 * registering with a Box2D world; the getters return those same instances on every call.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.physics.box2d.ContactFilter;

import com.badlogic.gdx.physics.box2d.ContactListener;

public class PhysicsCallbacks {
	private ContactFilter contactFilter = new CollisionFilterDispatcher(this);

	private ContactListener contactListener = new ContactDispatcher(this);

	public ContactFilter getContactFilter() {
		return contactFilter;
	}

	public ContactListener getContactListener() {
		return contactListener;
	}
}
