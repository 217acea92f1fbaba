package pl.calnovik.gravityescape.game.settings;

/**
 * Play Games operations: signing in and out, and leaderboards and achievements addressed by id.
 */
public interface Preferences
{
	void putString(String key);

	void putInteger(String key, int number);

	void putLong(String key, long number);

	void remove(String key);

	void clear();

	void flush();

	void commit();
}
