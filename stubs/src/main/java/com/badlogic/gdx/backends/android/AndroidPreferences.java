// Stand-in for libGDX's AndroidPreferences: Preferences on a SharedPreferences; puts wait in an editor until flush commits them.
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

public class AndroidPreferences implements Preferences {
	private final SharedPreferences shared;
	private SharedPreferences.Editor editor;

	public AndroidPreferences(SharedPreferences shared) {
		this.shared = shared;
	}

	private SharedPreferences.Editor edit() {
		if (editor == null)
			editor = shared.edit();
		return editor;
	}

	@Override
	public boolean getBoolean(String key) {
		return shared.getBoolean(key, false);
	}

	@Override
	public float getFloat(String key) {
		return shared.getFloat(key, 0);
	}

	@Override
	public int getInteger(String key, int defaultValue) {
		return shared.getInt(key, defaultValue);
	}

	@Override
	public boolean contains(String key) {
		return shared.contains(key);
	}

	@Override
	public void putBoolean(String key, boolean value) {
		edit().putBoolean(key, value);
	}

	@Override
	public void putFloat(String key, float value) {
		edit().putFloat(key, value);
	}

	@Override
	public void putInteger(String key, int value) {
		edit().putInt(key, value);
	}

	@Override
	public void flush() {
		if (editor != null) {
			// Writes synchronously with commit; libGDX's AndroidPreferences calls apply here,
			// which returns at once and writes in the background.
			editor.commit();
			editor = null;
		}
	}
}
