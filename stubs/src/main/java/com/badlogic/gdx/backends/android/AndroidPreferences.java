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
	public boolean a(String key) {
		return shared.getBoolean(key, false);
	}

	@Override
	public float b(String key) {
		return shared.getFloat(key, 0);
	}

	@Override
	public int b(String key, int defaultValue) {
		return shared.getInt(key, defaultValue);
	}

	@Override
	public boolean c(String key) {
		return shared.contains(key);
	}

	@Override
	public void a(String key, boolean value) {
		edit().putBoolean(key, value);
	}

	@Override
	public void a(String key, float value) {
		edit().putFloat(key, value);
	}

	@Override
	public void a(String key, int value) {
		edit().putInt(key, value);
	}

	@Override
	public void a() {
		if (editor != null) {
			editor.commit();
			editor = null;
		}
	}
}
