/*
 * Starts a level on click by switching the running Game to a SplashScreen. The SplashScreen gets
 * the chapter id and level index captured at construction.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import pl.calnovik.gravityescape.utils.ChapterData;
import pl.calnovik.gravityescape.screen.SplashScreen;
import pl.calnovik.gravityescape.ui.ClickSoundListener;

class LevelStartListener extends ClickSoundListener
{

	final TextButton actor;

	final LevelSelectScreen level;

	final ChapterData levelInfo;

	final int levelIndex;

	LevelStartListener(LevelSelectScreen level, TextButton actor,
		ChapterData levelInfo, int index)
	{
		this.level = level;
		this.actor = actor;
		this.levelInfo = levelInfo;
		this.levelIndex = index;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		// A disabled level button still plays its click sound but starts nothing.
		if (!this.actor.isDisabled())
		{
			// The third SplashScreen flag is true only when the edit-maps checkbox exists and is
			// checked. The null check covers a screen that has no such checkbox; in that case the
			// level starts with false.
			if (level.editMapsCheckbox != null
				&& level.editMapsCheckbox.isChecked())
			{
				((Game) Gdx.app.getApplicationListener())
					.setScreen(new SplashScreen(levelInfo.getId(), levelIndex,
						true, false));
			}
			else
			{
				((Game) Gdx.app.getApplicationListener())
					.setScreen(new SplashScreen(levelInfo.getId(), levelIndex,
						false, false));
			}
		}
	}
}
