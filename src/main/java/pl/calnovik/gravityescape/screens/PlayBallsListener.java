package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class PlayBallsListener extends ClickSoundListener
{

	final MainMenuScreen menu;

	final Table table;

	PlayBallsListener(MainMenuScreen menu, Table table)
	{
		this.menu = menu;
		this.table = table;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		// The reverse of onBackPressed's first branch: setVisible(false) on the table, then input is
		// attached again.
		table.setVisible(false);
		menu.attachInput();
	}
}
