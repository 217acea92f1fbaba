// Stand-in for libGDX's Preferences (obfuscated name t).
package com.badlogic.gdx;

public interface t {
	boolean a(String key);

	float b(String key);

	boolean c(String key);

	void a(String key, boolean value);

	void a(String key, float value);

	void a();
}
