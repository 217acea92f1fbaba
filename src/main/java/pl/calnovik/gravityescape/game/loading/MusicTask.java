package pl.calnovik.gravityescape.game.loading;

/**
 * Load task that also names the music folder it belongs to.
 */
public interface MusicTask extends LoadTask
{
	String getPath();
}
