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

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
		// Only shape, friction, restitution and density reach jbox2d, because this FixtureDef
		// carries nothing else.
		fd.shape = def.shape.shape;
		fd.friction = def.friction;
		fd.restitution = def.restitution;
		fd.density = def.density;
		Fixture fixture = new Fixture(this, body.createFixture(fd));
		fixtures.add(fixture);
		return fixture;
	}

	/**
	 * Returns the live list as an Iterable, where libGDX returns its own Array.
	 */
	public Iterable<Fixture> getFixtureList() {
		return fixtures;
	}

	public void setUserData(Object data) {
		userData = data;
	}

	public Object getUserData() {
		return userData;
	}

	/** getPosition: one vector per body, refreshed on each call */
	public Vector2 getPosition() {
		Vec2 p = body.getPosition();
		position.x = p.x;
		position.y = p.y;
		return position;
	}

	/** getAngle, radians */
	public float getAngle() {
		return body.getAngle();
	}

	public void setTransform(Vector2 position, float angle) {
		body.setTransform(new Vec2(position.x, position.y), angle);
	}

	public Transform getTransform() {
		return transform;
	}

	public Vector2 getLinearVelocity() {
		Vec2 v = body.getLinearVelocity();
		velocity.x = v.x;
		velocity.y = v.y;
		return velocity;
	}

	public void setLinearVelocity(Vector2 v) {
		body.setLinearVelocity(new Vec2(v.x, v.y));
	}

	public void setAngularVelocity(float omega) {
		body.setAngularVelocity(omega);
	}

	public void setLinearDamping(float damping) {
		body.setLinearDamping(damping);
	}

	public void setAngularDamping(float damping) {
		body.setAngularDamping(damping);
	}

	public float getMass() {
		return body.getMass();
	}

	public void applyForceToCenter(Vector2 force, boolean wake) {
		if (wake || body.isAwake()) {
			body.applyForceToCenter(new Vec2(force.x, force.y));
		}
	}

	public void applyLinearImpulse(Vector2 impulse, Vector2 point, boolean wake) {
		if (wake || body.isAwake()) {
			body.applyLinearImpulse(new Vec2(impulse.x, impulse.y), new Vec2(point.x, point.y));
		}
	}
}
