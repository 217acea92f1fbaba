// Stand-in for libGDX's Sound: keeps each played instance's state (playing, looping, volume, pitch, pan) and plays nothing.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.Map;

/**
 * Not Disposable, unlike libGDX's Sound, so AssetManager.dispose leaves loaded sounds untouched.
 * Play ids here start at 1 and only count upward.
 */
public class Sound {
	/** The state of one playing instance. */
	public static class Instance {
		public float volume, pitch, pan;
		public boolean looping;
	}

	private final FileHandle file;
	private final Map<Long, Instance> playing = new HashMap<Long, Instance>();
	private long nextId;

	public Sound(FileHandle file) {
		this.file = file;
	}

	@Override
	public String toString() {
		return file.path();
	}

	/** The instances started and not yet stopped, by id. Nothing ever ends on its own. */
	public Map<Long, Instance> getPlaying() {
		return playing;
	}

	private long start(float volume, float pitch, float pan, boolean looping) {
		Instance instance = new Instance();
		instance.volume = volume;
		instance.pitch = pitch;
		instance.pan = pan;
		instance.looping = looping;
		playing.put(++nextId, instance);
		return nextId;
	}

	public long play() {
		return start(1, 1, 0, false);
	}

	public long play(float volume, float pitch, float pan) {
		return start(volume, pitch, pan, false);
	}

	public long loop(float volume, float pitch, float pan) {
		return start(volume, pitch, pan, true);
	}

	public void stop(long id) {
		playing.remove(id);
	}

	public void setPitch(long id, float pitch) {
		Instance instance = playing.get(id);
		if (instance != null)
			instance.pitch = pitch;
	}

	public void setVolume(long id, float volume) {
		Instance instance = playing.get(id);
		if (instance != null)
			instance.volume = volume;
	}

	public void stop() {
		playing.clear();
	}
}
