package pl.calnovik.gravityescape.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.e.a.b.ad;

class HideTableCallback implements TweenCallback
{

	final MainMenuScreen menu;

	final ad table;

	HideTableCallback(MainMenuScreen menu, ad table)
	{
		this.menu = menu;
		this.table = table;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source)
	{
		switch (type)
		{
			// Runs after the full animate-in sequence and undoes the c(true) that show set on the
			// table.
			case COMPLETE:
				table.c(false);
				break;
		}
	}
}
