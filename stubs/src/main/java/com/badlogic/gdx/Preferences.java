// Stand-in for libGDX's Preferences.
package com.badlogic.gdx;

public interface Preferences {
	boolean getBoolean(String key);

	float getFloat(String key);

	boolean contains(String key);

	/**
	 * These put methods return void here; in libGDX they return the Preferences, so calls can be
	 * chained.
	 */
	void putBoolean(String key, boolean value);

	void putFloat(String key, float value);

	void flush();

	int getInteger(String key, int defaultValue);

	void putInteger(String key, int value);
}
