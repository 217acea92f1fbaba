package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.Game;

import com.badlogic.gdx.Gdx;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Returns to the main menu when a level select fade-out completes. The new MainMenuScreen gets
 * false, so it calls fadeIn instead of running the staggered animate-in sequence.
 */
class ReturnToMenuCallback implements TweenCallback
{

	final LevelSelectScreen level;

	ReturnToMenuCallback(LevelSelectScreen level)
	{
		this.level = level;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source)
	{
		switch (type)
		{
			case COMPLETE:
				Game game = (Game) Gdx.app.getApplicationListener();
				game.setScreen(new MainMenuScreen(false));
				break;
		}
	}
}
