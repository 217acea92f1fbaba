// Stand-in for libGDX's Box2D Body; hands every call on to jbox2d. The jbox2d body's user data
// holds this wrapper, the game's own user data is kept here.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;

import org.jbox2d.common.Vec2;

public class Body {
	final org.jbox2d.dynamics.Body body;
	private final ArrayList<Fixture> fixtures = new ArrayList<Fixture>();
	private final Vector2 position = new Vector2();
	private final Vector2 velocity = new Vector2();
	private final Transform transform;
	private Object userData;

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
		transform = new Transform(body.getTransform());
	}

	/** createFixture */
	public Fixture a(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
		fd.shape = def.a.shape;
		fd.friction = def.b;
		fd.restitution = def.c;
		fd.density = def.d;
		Fixture fixture = new Fixture(this, body.createFixture(fd));
		fixtures.add(fixture);
		return fixture;
	}

	/** getFixtureList */
	public Iterable<Fixture> i() {
		return fixtures;
	}

	/** setUserData */
	public void a(Object data) {
		userData = data;
	}

	/** getUserData */
	public Object k() {
		return userData;
	}

	/** getPosition: one vector per body, refreshed on each call */
	public Vector2 b() {
		Vec2 p = body.getPosition();
		position.d = p.x;
		position.e = p.y;
		return position;
	}

	public Vector2 getPosition() {
		return b();
	}

	/** getAngle, radians */
	public float c() {
		return body.getAngle();
	}

	/** setTransform */
	public void a(Vector2 position, float angle) {
		body.setTransform(new Vec2(position.d, position.e), angle);
	}

	/** getTransform */
	public Transform a() {
		return transform;
	}

	/** getLinearVelocity */
	public Vector2 d() {
		Vec2 v = body.getLinearVelocity();
		velocity.d = v.x;
		velocity.e = v.y;
		return velocity;
	}

	/** setLinearVelocity */
	public void a(Vector2 v) {
		body.setLinearVelocity(new Vec2(v.d, v.e));
	}

	/** setAngularVelocity */
	public void a(float omega) {
		body.setAngularVelocity(omega);
	}

	/** setLinearDamping */
	public void b(float damping) {
		body.setLinearDamping(damping);
	}

	/** setAngularDamping */
	public void c(float damping) {
		body.setAngularDamping(damping);
	}

	/** getMass */
	public float e() {
		return body.getMass();
	}

	/** applyForceToCenter */
	public void a(Vector2 force, boolean wake) {
		if (wake || body.isAwake()) {
			body.applyForceToCenter(new Vec2(force.d, force.e));
		}
	}

	/** applyLinearImpulse */
	public void a(Vector2 impulse, Vector2 point, boolean wake) {
		if (wake || body.isAwake()) {
			body.applyLinearImpulse(new Vec2(impulse.d, impulse.e), new Vec2(point.d, point.e));
		}
	}
}
