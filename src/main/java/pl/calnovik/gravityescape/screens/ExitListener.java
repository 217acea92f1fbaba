package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.e.a.f;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class ExitListener extends ClickSoundListener
{

	final MainMenuScreen menu;

	ExitListener(MainMenuScreen menu)
	{
		this.menu = menu;
	}

	@Override
	public void clicked(f actor, float x, float y)
	{
		super.clicked(actor, x, y);
		// Shares the back-press path, so one click may not exit immediately.
		menu.onBackPressed();
	}
}
