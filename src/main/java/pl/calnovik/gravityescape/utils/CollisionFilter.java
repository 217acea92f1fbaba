/*
 * Callback contract for physics contacts, seen from the implementing object's side: one method
 * allows or vetoes a contact, the other reacts when a contact starts.
 */
package pl.calnovik.gravityescape.utils;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

/**
 * Set as a body's user data, it decides which contacts happen and hears when one begins. Each
 * call gets the other side's object and fixture, then its own fixture.
 */
public interface CollisionFilter {
	public boolean shouldCollide(Object other, Fixture otherFixture, Fixture ownFixture);

	public void onBegin(Object other, Fixture otherFixture, Fixture ownFixture, Contact contact);
}
