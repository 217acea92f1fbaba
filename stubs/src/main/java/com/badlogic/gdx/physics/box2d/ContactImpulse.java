// Stand-in for libGDX's Box2D ContactImpulse; holds jbox2d's impulse of the
// current post-solve callback.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
	org.jbox2d.callbacks.ContactImpulse impulse;
}
