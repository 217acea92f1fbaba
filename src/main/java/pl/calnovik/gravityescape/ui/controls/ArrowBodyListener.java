/*
 * Links a touch observer on one side of a physics body to the owning arrow's touching flag. A
 * press sets the flag and a release or cancel clears it, and GravityArrow.updateState reads it.
 */
package pl.calnovik.gravityescape.ui.controls;

import com.badlogic.gdx.physics.box2d.Body;

import pl.calnovik.gravityescape.input.touch.BoundsTouchObserver;
import pl.calnovik.gravityescape.input.touch.Side;

class ArrowBodyListener extends BoundsTouchObserver
{
	final GravityArrow owner;

	ArrowBodyListener(GravityArrow owner, Side side, Body body)
	{
		super(side, body);

		this.owner = owner;
	}

	@Override
	public void onPress()
	{
		owner.touching = true;
	}

	@Override
	public void onRelease()
	{
		owner.touching = false;
	}

	@Override
	public void cancel()
	{
		owner.touching = false;
	}
}
