/*
 * Reads the whole file as UTF-8 once, in the constructor, and keeps the text for later reads.
 */
package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.files.FileHandle;

/**
 * A data file loaded as an asset; the file's text is read at load time.
 */
public class DataFile {
	private final String text;

	public DataFile(FileHandle file) {
		text = file.readString("UTF-8");
	}

	public String getText() {
		return text;
	}
}
