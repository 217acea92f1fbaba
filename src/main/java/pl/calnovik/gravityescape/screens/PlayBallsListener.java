package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.e.a.b.ad;
import com.badlogic.gdx.e.a.f;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class PlayBallsListener extends ClickSoundListener
{

	final MainMenuScreen menu;

	final ad table;

	PlayBallsListener(MainMenuScreen menu, ad table)
	{
		this.menu = menu;
		this.table = table;
	}

	@Override
	public void clicked(f actor, float x, float y)
	{
		super.clicked(actor, x, y);
		// The reverse of onBackPressed's first branch: a(false) on the table, then input is
		// attached again.
		table.a(false);
		menu.attachInput();
	}
}
