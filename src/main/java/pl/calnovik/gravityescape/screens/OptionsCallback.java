/*
 * Runs once the main menu's fadeOut completes, and switches the running Game to a new
 * OptionsScreen. The stored listener reference is not read here.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.Game;

import com.badlogic.gdx.Gdx;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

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
			// Only the COMPLETE event switches screens; any other tween event type is ignored.
			case COMPLETE:
				Game game = (Game) Gdx.app.getApplicationListener();
				game.setScreen(new OptionsScreen());
				break;
		}
	}
}
