// Stand-in for libGDX's Audio (unnamed in the code): makes silent Music objects.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

public class Audio {
	public Music newMusic(FileHandle file) {
		return new Music(file);
	}
}
