/*
 * Turns a click into the main menu's onBackPressed, so this button follows the same
 * visible-overlay branching as the back key.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class ExitListener extends ClickSoundListener
{

	final MainMenuScreen menu;

	ExitListener(MainMenuScreen menu)
	{
		this.menu = menu;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		menu.onBackPressed();
	}
}
