/*
 * Sends a click to the level select screen's onBackPressed, so this button acts exactly like the
 * back key there.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class LevelResetListener extends ClickSoundListener
{

	final LevelSelectScreen level;

	LevelResetListener(LevelSelectScreen level)
	{
		this.level = level;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		level.onBackPressed();
	}
}
