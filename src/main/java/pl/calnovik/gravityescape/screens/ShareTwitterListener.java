/*
 * Shares on Twitter on click. The payload comes from a new SettingsStore built by
 * MainMenuScreen.createShareData, which holds the translated social hub URL.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.ui.ClickSoundListener;

class ShareTwitterListener extends ClickSoundListener
{

	final MainMenuScreen menu;

	ShareTwitterListener(MainMenuScreen menu)
	{
		this.menu = menu;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		Services.getSession().getSocialShare().shareOnTwitter(MainMenuScreen
			.createShareData());
	}
}
