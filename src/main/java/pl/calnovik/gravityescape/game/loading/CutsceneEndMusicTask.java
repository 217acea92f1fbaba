/*
 * Loads a cutscene as a one-shot task. run passes the stored chapter and level to the game's
 * loadCutscene, and isReady turns true only once that call returns.
 */
package pl.calnovik.gravityescape.game.loading;

import pl.calnovik.gravityescape.GameScreen2;

public class CutsceneEndMusicTask implements MusicTask
{
	private final GameScreen2 game;
	private boolean done;
	private final int chapter;
	private final int level;

	public CutsceneEndMusicTask(GameScreen2 game, int chapter, int level)
	{
		this.game = game;
		done = false;

		this.chapter = chapter;
		this.level = level;
	}

	@Override
	public void run()
	{
		game.loadCutscene(chapter, level);
		done = true;
	}

	@Override
	public boolean isReady()
	{
		return done;
	}

	@Override
	public String getPath()
	{
		// This matches the second folder loaded by MusicPreloader.preload.
		return "music/cutscene-end/";
	}
}
