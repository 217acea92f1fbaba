/*
 * Handles the play button by fading the menu out. PlayTransitionCallback opens the level select
 * screen once the fade completes.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class PlayClickListener extends ClickSoundListener
{

	final MainMenuScreen menu;

	PlayClickListener(MainMenuScreen menu)
	{
		this.menu = menu;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		menu.fadeOut(new PlayTransitionCallback(this));
	}
}
