package pl.calnovik.gravityescape.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.g;
import com.badlogic.gdx.h;

class PlayTransitionCallback implements TweenCallback
{

	final PlayClickListener button;

	PlayTransitionCallback(PlayClickListener button)
	{
		this.button = button;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source)
	{
		switch (type)
		{
			// Other tween events are ignored. A new LevelSelectScreen is created only once the
			// fade completes.
			case COMPLETE:
				g game = (g) h.a.a();
				game.a(new LevelSelectScreen());
				break;
		}
	}
}
