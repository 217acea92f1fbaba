/*
 * Handles a click by running the inherited click-sound handling first, then asking the resource
 * returned by Services.getPlayGames() to show the achievements view.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.ui.ClickSoundListener;

class AchievementsListener extends ClickSoundListener
{

	final MainMenuScreen menu;

	AchievementsListener(MainMenuScreen menu)
	{
		this.menu = menu;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		Services.getPlayGames().getResource().showAchievements();
	}
}
