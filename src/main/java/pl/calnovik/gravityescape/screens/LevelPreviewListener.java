/*
 * On click, shows the leaderboard for one level. The level is identified by the chapter data and
 * level index captured at construction.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.utils.ChapterData;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.ui.ClickSoundListener;

class LevelPreviewListener extends ClickSoundListener
{

	final ChapterData levelInfo;

	final int levelIndex;

	final LevelSelectScreen level;

	LevelPreviewListener(LevelSelectScreen level,
		ChapterData levelInfo, int levelIndex)
	{
		this.level = level;
		this.levelInfo = levelInfo;
		this.levelIndex = levelIndex;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		// The string that levelInfo.getLevelCode returns for levelIndex is passed on as the
		// leaderboard to open.
		Services.getPlayGames().getResource()
			.showLeaderboard(levelInfo.getLevelCode(levelIndex));
	}
}
