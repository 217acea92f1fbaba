package pl.calnovik.gravityescape.ui.controls;

import com.badlogic.gdx.e.a.c.d;
import com.badlogic.gdx.e.a.f;

/**
 * Forwards b() to owner.onPress.
 */
class ButtonClickListener extends d
{
	final ActorButton owner;

	ButtonClickListener(ActorButton owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void b(f event, float x, float y)
	{
		// Press button only if
		// it's active
		if (!owner.actor.I())
		{
			owner.onPress();
		}
	}
}
