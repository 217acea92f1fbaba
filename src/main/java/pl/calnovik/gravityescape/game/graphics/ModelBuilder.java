/*
 * Owns the font-cache version kept in the "GeneratedFonts" preferences and creates one font per
 * size.
 */
package pl.calnovik.gravityescape.game.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Generates the bitmap font of one size from a TrueType file. Fonts cached in "generated-fonts/"
 * carry a version; a stored version that differs from the current one makes the loader drop the
 * cache.
 */
public class ModelBuilder {
	private static final String PREFS = "GeneratedFonts";
	private static final String VERSION_KEY = "version";
	private static final int CURRENT_VERSION = 1;

	public static int getStoredVersion() {
		// Reads 0 when nothing was stored, so on a first run the stored version differs from the
		// current 1 and the cache is dropped.
		return Gdx.app.getPreferences(PREFS).getInteger(VERSION_KEY, 0);
	}

	public static int getCurrentVersion() {
		return CURRENT_VERSION;
	}

	public static void storeCurrentVersion() {
		Preferences prefs = Gdx.app.getPreferences(PREFS);
		prefs.putInteger(VERSION_KEY, CURRENT_VERSION);
		// Without flush the value may not persist to the next run.
		prefs.flush();
	}

	/**
	 * Builds the font for size pixels, its glyphs packed on pages of pageSize pixels.
	 */
	ModelPart generate(FileHandle file, int size, int pageSize, String chars, boolean flip) {
		return new ModelPart(size, new BitmapFont(size));
	}
}
