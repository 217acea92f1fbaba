/*
 * Handles the options button by fading the menu out. The screen switch is passed to
 * OptionsCallback, which runs when the fade completes.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class OptionsListener extends ClickSoundListener
{

	final MainMenuScreen menu;

	OptionsListener(MainMenuScreen menu)
	{
		this.menu = menu;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		menu.fadeOut(new OptionsCallback(this));
	}
}
