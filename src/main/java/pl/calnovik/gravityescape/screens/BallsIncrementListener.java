/*
 * Moves the level select screen forward one chapter on click. The inherited click handling runs
 * first. Then, if nextButton is enabled, chapterIndex is incremented and the chapter list is
 * rebuilt, using the table, skin and styles captured at construction.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class BallsIncrementListener extends ClickSoundListener
{

	final LevelSelectScreen level;

	final Table table;

	final Skin skin;

	final TextButton.TextButtonStyle style;

	final Label.LabelStyle title;

	/**
	 * Keeps the layout objects that buildChapterList needs, so a click can redraw the list without
	 * the screen passing them in again.
	 */
	BallsIncrementListener(LevelSelectScreen level, Table table,
		Skin skin, TextButton.TextButtonStyle style, Label.LabelStyle title)
	{
		this.level = level;
		this.table = table;
		this.skin = skin;
		this.style = style;
		this.title = title;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		// The index moves and the list is rebuilt only when nextButton is enabled. The click
		// sound plays either way.
		if (!level.nextButton.isDisabled())
		{
			// No bound is checked here; nextButton's disabled state is the only guard on
			// chapterIndex.
			level.chapterIndex++;
			level.buildChapterList(table, skin, style, title);
		}
	}
}
