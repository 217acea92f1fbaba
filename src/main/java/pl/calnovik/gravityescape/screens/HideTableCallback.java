package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideTableCallback implements TweenCallback
{

	final MainMenuScreen menu;

	final Table table;

	HideTableCallback(MainMenuScreen menu, Table table)
	{
		this.menu = menu;
		this.table = table;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source)
	{
		switch (type)
		{
			// Runs after the full animate-in sequence and undoes the setTransform(true) that show set on the
			// table.
			case COMPLETE:
				table.setTransform(false);
				break;
		}
	}
}
