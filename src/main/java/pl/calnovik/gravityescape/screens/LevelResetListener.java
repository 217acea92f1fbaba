package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.e.a.f;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class LevelResetListener extends ClickSoundListener
{

	final LevelSelectScreen level;

	LevelResetListener(LevelSelectScreen level)
	{
		this.level = level;
	}

	@Override
	public void clicked(f actor, float x, float y)
	{
		super.clicked(actor, x, y);
		// A click takes exactly the same path as the screen's back action.
		level.onBackPressed();
	}
}
