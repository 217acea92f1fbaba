// Stand-in for libGDX's Music: keeps playing state and volume, plays nothing (a started track never ends).
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

public class Music implements Disposable {
	private final FileHandle file;
	private boolean playing, disposed;
	private float volume = 1;

	public Music(FileHandle file) {
		this.file = file;
	}

	@Override
	public String toString() {
		return file.path();
	}

	public void play() {
		if (!disposed)
			playing = true;
	}

	public void stop() {
		playing = false;
	}

	@Override
	public void dispose() {
		playing = false;
		disposed = true;
	}

	public boolean isPlaying() {
		return playing;
	}

	public float getVolume() {
		return volume;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}
}
