package pl.calnovik.gravityescape.game.settings;

/**
 * Settings operations addressed by string keys, with separate flush and commit calls.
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
