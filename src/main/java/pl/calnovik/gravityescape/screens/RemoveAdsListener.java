/*
 * Handles the remove-ads button by calling update() on the service from Services.getControls().
 * That service's isDone() also decides whether the menu shows this button.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.ui.ClickSoundListener;

class RemoveAdsListener extends ClickSoundListener
{

	final MainMenuScreen menu;

	RemoveAdsListener(MainMenuScreen menu) {
		this.menu = menu;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		Services.getControls().getService().update();
	}
}
