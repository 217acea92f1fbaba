/*
 * Top-side touch trigger for an ActivatableShape: a press marks the shape active and announces its
 * instanceId through ACTIVE_EVENT, which deselects the other listening instances.
 */
package pl.calnovik.gravityescape.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;

import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.input.touch.FixtureTouchObserver;
import pl.calnovik.gravityescape.input.touch.Side;

class ActivatableShapeTrigger extends FixtureTouchObserver{

	final ActivatableShape shape; 
	
	ActivatableShapeTrigger(ActivatableShape shape, Side side,Body triggeredBody) {
		super(side, triggeredBody);
		this.shape = shape;
	}

	@Override
	public void onPress() {
		// Uses the shape's package-private fields, which is why trigger and shape share a package.
		shape.active = true;
		Gdx.app.debug(ActivatableShape.TAG, shape.active+" :active: "+shape.instanceId);
		Services.getMessageDispatcher().dispatch(new Message(ObjectEvents.ACTIVE_EVENT, shape.instanceId, null, this, null, 0));
	}

	@Override
	public void onRelease() {
		
	}

	/**
	 * No-op, like onRelease: a cancelled touch leaves the selection as it is.
	 */
	@Override
	public void cancel() {
		
	}
}
