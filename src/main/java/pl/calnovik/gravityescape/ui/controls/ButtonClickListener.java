package pl.calnovik.gravityescape.ui.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards clicks to owner.onPress.
 */
class ButtonClickListener extends ClickListener
{
	final ActorButton owner;

	ButtonClickListener(ActorButton owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		// Press button only if
		// it's active
		if (!owner.actor.isDisabled())
		{
			owner.onPress();
		}
	}
}
