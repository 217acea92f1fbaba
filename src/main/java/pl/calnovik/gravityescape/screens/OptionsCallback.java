package pl.calnovik.gravityescape.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.g;
import com.badlogic.gdx.h;

class OptionsCallback implements TweenCallback
{

	final OptionsListener parent;

	OptionsCallback(OptionsListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source)
	{
		switch (type)
		{
			// Only COMPLETE is handled, and any other event from the fade is ignored.
			case COMPLETE:
				g game = (g) h.a.a();
				game.a(new OptionsScreen());
				break;
		}
	}
}
