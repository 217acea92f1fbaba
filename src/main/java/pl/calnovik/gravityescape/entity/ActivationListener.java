/*
 * Sets a player entity active when the top side of its body is pressed, logs the new state and
 * sends an ACTIVE_EVENT message that carries the entity id, so other PlayerEntity listeners can
 * compare that id with their own; release and cancel do nothing.
 */
package pl.calnovik.gravityescape.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.input.touch.FixtureTouchObserver;
import pl.calnovik.gravityescape.input.touch.Side;

class ActivationListener extends FixtureTouchObserver {

	final PlayerEntity entity;

	ActivationListener(PlayerEntity entity, Side touchSide, Body body) {
		super(touchSide, body);

		this.entity = entity;
	}

	@Override
	public void onPress() {
		entity.active = true;
		Gdx.app.debug(PlayerEntity.TAG, entity.active+" :active: "+entity.entityId);
		// The message is sent after active is set, so the entity that was pressed is already
		// active when the others receive it.
		Services.getMessageDispatcher().dispatch(new Message(ObjectEvents.ACTIVE_EVENT,entity.entityId,null,this,null,0));
	}

	@Override
	public void onRelease() {
	}

	@Override
	public void cancel() {
	}
}
