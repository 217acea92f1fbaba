package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.e.a.b.al;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.g;
import com.badlogic.gdx.h;

import pl.calnovik.gravityescape.utils.ChapterData;
import pl.calnovik.gravityescape.screen.SplashScreen;
import pl.calnovik.gravityescape.ui.ClickSoundListener;

class LevelStartListener extends ClickSoundListener
{

	final al actor;

	final LevelSelectScreen level;

	final ChapterData levelInfo;

	final int levelIndex;

	LevelStartListener(LevelSelectScreen level, al actor,
		ChapterData levelInfo, int index)
	{
		this.level = level;
		this.actor = actor;
		this.levelInfo = levelInfo;
		this.levelIndex = index;
	}

	@Override
	public void clicked(f actor, float x, float y)
	{
		super.clicked(actor, x, y);
		if (!this.actor.I())
		{
			// The null check lets a level start even when no edit-maps checkbox exists. The two
			// branches differ only in SplashScreen's third argument.
			if (level.editMapsCheckbox != null
				&& level.editMapsCheckbox.F())
			{
				((g) h.a.a())
					.a(new SplashScreen(levelInfo.getId(), levelIndex,
						true, false));
			}
			else
			{
				((g) h.a.a())
					.a(new SplashScreen(levelInfo.getId(), levelIndex,
						false, false));
			}
		}
	}
}
