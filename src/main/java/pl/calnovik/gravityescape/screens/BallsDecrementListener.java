package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.e.a.b.ad;
import com.badlogic.gdx.e.a.b.am;
import com.badlogic.gdx.e.a.b.q;
import com.badlogic.gdx.e.a.b.t;
import com.badlogic.gdx.e.a.f;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

/**
 * Click handler that steps the chapter list back by one and rebuilds it.
 */
class BallsDecrementListener extends ClickSoundListener
{

	final ad table;

	final t skin;

	final am style;

	final q title;

	final LevelSelectScreen level;

	BallsDecrementListener(LevelSelectScreen level, ad table, t skin,
		am style, q title)
	{
		this.level = level;
		this.table = table;
		this.skin = skin;
		this.style = style;
		this.title = title;
	}

	@Override
	public void clicked(f actor, float x, float y)
	{
		super.clicked(actor, x, y);
		// The index moves and the list is rebuilt only when prevButton.I() is false. The click
		// sound plays either way.
		if (!level.prevButton.I())
		{
			level.chapterIndex--;
			level.buildChapterList(table, skin, style, title);
		}
	}
}
