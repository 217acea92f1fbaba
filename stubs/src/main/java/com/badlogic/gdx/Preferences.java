// Stand-in for libGDX's Preferences (real name); adds the integer members to t's.
package com.badlogic.gdx;

public interface Preferences extends t {
	int b(String key, int defaultValue);

	void a(String key, int value);
}
