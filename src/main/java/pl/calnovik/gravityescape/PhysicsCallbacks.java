package pl.calnovik.gravityescape;

import com.badlogic.gdx.physics.box2d.d;
import com.badlogic.gdx.physics.box2d.f;

/**
 * Holds one filter and one contact listener, both bound to this owner. The getters always return
 * the same instances.
 */
public class PhysicsCallbacks {
	private d contactFilter = new CollisionFilterDispatcher(this);

	private f contactListener = new ContactDispatcher(this);

	public d getContactFilter() {
		return contactFilter;
	}

	public f getContactListener() {
		return contactListener;
	}
}
