// Stand-in for libGDX's Box2D Contact; hands on to the jbox2d contact of the current callback.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	org.jbox2d.dynamics.contacts.Contact contact;

	/** getFixtureA */
	public Fixture b() {
		return (Fixture) contact.getFixtureA().getUserData();
	}

	/** getFixtureB */
	public Fixture c() {
		return (Fixture) contact.getFixtureB().getUserData();
	}

	/** setEnabled */
	public void a(boolean enabled) {
		contact.setEnabled(enabled);
	}
}
