package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.e.a.b.ad;
import com.badlogic.gdx.e.a.b.am;
import com.badlogic.gdx.e.a.b.q;
import com.badlogic.gdx.e.a.b.t;
import com.badlogic.gdx.e.a.f;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class BallsRefreshListener extends ClickSoundListener
{

	final ad table;

	final t skin;

	final am style;

	final q title;

	final LevelSelectScreen level;

	BallsRefreshListener(LevelSelectScreen level, ad table,
		t skin, am style, q title)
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
		// Unlike the other list listeners, this rebuilds before the base click handling runs, and
		// it leaves chapterIndex unchanged.
		level.buildChapterList(table, skin, style, title);
		super.clicked(actor, x, y);
	}
}
