/*
 * Finishes the play transition. On the COMPLETE event of the menu's fadeOut, it sets a new
 * LevelSelectScreen on the running Game; it ignores all other tween events.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.Game;

import com.badlogic.gdx.Gdx;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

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
			case COMPLETE:
				Game game = (Game) Gdx.app.getApplicationListener();
				game.setScreen(new LevelSelectScreen());
				break;
		}
	}
}
