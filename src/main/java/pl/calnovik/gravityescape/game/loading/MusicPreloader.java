package pl.calnovik.gravityescape.game.loading;

import pl.calnovik.gravityescape.engine.Services;

/**
 * Loads every music folder that the music tasks refer to.
 */
public abstract class MusicPreloader
{
	public final static String EMPTY_PATH = null;

	public static void preload()
	{
		// These two paths are the ones returned by CalmMusicTask.getPath and
		// CutsceneEndMusicTask.getPath.
		Services.getMusic().loadFolder("music/calm/");
		Services.getMusic().loadFolder("music/cutscene-end/");
	}
}
