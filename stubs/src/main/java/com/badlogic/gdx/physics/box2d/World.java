// Stand-in for libGDX's Box2D World; hands every call on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class World {
	final org.jbox2d.dynamics.World world;
	private ContactFilter filter;
	private ContactListener listener;
	private final Contact contact = new Contact();
	private final Manifold manifold = new Manifold();
	private final ContactImpulse impulse = new ContactImpulse();

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		world.setAllowSleep(doSleep);
	}

	public Body createBody(BodyDef def) {
		// Only type, position and angle reach jbox2d, because this BodyDef has no other fields.
		org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
		bd.type = def.type == BodyDef.BodyType.DynamicBody ? org.jbox2d.dynamics.BodyType.DYNAMIC
				: def.type == BodyDef.BodyType.KinematicBody ? org.jbox2d.dynamics.BodyType.KINEMATIC : org.jbox2d.dynamics.BodyType.STATIC;
		bd.position.set(def.position.x, def.position.y);
		bd.angle = def.angle;
		return new Body(world.createBody(bd));
	}

	public void destroyBody(Body body) {
		world.destroyBody(body.body);
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	public void setContactFilter(ContactFilter contactFilter) {
		filter = contactFilter;
		world.setContactFilter(contactFilter == null ? new org.jbox2d.callbacks.ContactFilter() : new org.jbox2d.callbacks.ContactFilter() {
			@Override
			public boolean shouldCollide(org.jbox2d.dynamics.Fixture a, org.jbox2d.dynamics.Fixture b) {
				return filter.shouldCollide((Fixture) a.getUserData(), (Fixture) b.getUserData());
			}
		});
	}

	public void setContactListener(ContactListener contactListener) {
		listener = contactListener;
		world.setContactListener(contactListener == null ? null : new org.jbox2d.callbacks.ContactListener() {
			@Override
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				listener.beginContact(wrap(c));
			}

			@Override
			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				listener.endContact(wrap(c));
			}

			@Override
			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
				manifold.manifold = m;
				listener.preSolve(wrap(c), manifold);
			}

			@Override
			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
				impulse.impulse = i;
				listener.postSolve(wrap(c), impulse);
			}
		});
	}

	private Contact wrap(org.jbox2d.dynamics.contacts.Contact c) {
		contact.contact = c;
		return contact;
	}

	/** dispose: jbox2d's world is freed by the garbage collector */
	public void dispose() {
	}
}
