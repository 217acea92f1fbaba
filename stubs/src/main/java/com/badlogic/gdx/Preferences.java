// Stand-in for libGDX's Preferences.
package com.badlogic.gdx;

public interface Preferences {
	boolean a(String key);

	float b(String key);

	boolean c(String key);

	void a(String key, boolean value);

	void a(String key, float value);

	void a();

	int b(String key, int defaultValue);

	void a(String key, int value);
}
