/*
 * Loads a level map with calm music as a one-shot task. The stored chapter, level and loop flag
 * are passed to the game's loadMap, and isReady stays false until run has finished that call.
 */
package pl.calnovik.gravityescape.game.loading;

import pl.calnovik.gravityescape.GameScreen2;

public class CalmMusicTask implements MusicTask
{
	private final GameScreen2 game;
	private boolean done;
	private final int chapter;
	private final int level;
	private boolean loop;

	public CalmMusicTask(GameScreen2 game, int chapter, int level, boolean loop)
	{
		this.game = game;
		done = false;

		this.chapter = chapter;
		this.level = level;
		this.loop = loop;
	}

	@Override
	public void run()
	{
		game.loadMap(chapter, level, loop);
		// Set only after loadMap returns, so an exception leaves the task never ready.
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
		// This is the same folder that MusicPreloader.preload loads.
		return "music/calm/";
	}
}
