/*
 * Rebuilds the level select screen's chapter list on click, using the table, skin and styles
 * captured at construction. It leaves chapterIndex unchanged, so the current chapter is redrawn.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class BallsRefreshListener extends ClickSoundListener
{

	final Table table;

	final Skin skin;

	final TextButton.TextButtonStyle style;

	final Label.LabelStyle title;

	final LevelSelectScreen level;

	BallsRefreshListener(LevelSelectScreen level, Table table,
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
		// Unlike the step listeners, this rebuild runs before the inherited click handling and is
		// not gated on any button's disabled state.
		level.buildChapterList(table, skin, style, title);
		super.clicked(event, x, y);
	}
}
