/*
 * Touch trigger on the top side of an ActivatableBody's physics body that selects the owner when
 * pressed.
 */
package pl.calnovik.gravityescape.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;

import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.input.touch.FixtureTouchObserver;
import pl.calnovik.gravityescape.input.touch.Side;

class ActivatableBodyTrigger extends FixtureTouchObserver{

	final ActivatableBody body; 
	
	ActivatableBodyTrigger(ActivatableBody body, Side side,Body triggeredBody) {
		super(side, triggeredBody);
		this.body = body;
	}

	@Override
	public void onPress() {
		// The broadcast carries instanceId, so every other listening instance deselects itself
		// while the owner, whose handler ignores a matching id, stays selected.
		body.active = true;
		Gdx.app.debug(ActivatableBody.TAG, body.active+" :active: "+body.instanceId);
		Services.getMessageDispatcher().dispatch(new Message(ObjectEvents.ACTIVE_EVENT, body.instanceId, null, this, null, 0));
	}

	/**
	 * Release and cancel do nothing, so the selection lasts until another instance broadcasts.
	 */
	@Override
	public void onRelease() {
		
	}

	@Override
	public void cancel() {
		
	}
}
