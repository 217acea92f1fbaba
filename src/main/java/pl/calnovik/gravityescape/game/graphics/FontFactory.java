/*
 * Holds fonts keyed by generated size in a sorted map. createPart only generates a part; the
 * caller must addPart it, and adding a size twice replaces the earlier part. Lookups pick the
 * nearest stored size.
 */
package pl.calnovik.gravityescape.game.graphics;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.TreeMap;

/**
 * The game's font in several generated sizes. Fonts are asked for by a size meant for a 720
 * pixel high screen and get the generated size nearest to it on the real screen.
 */
public class FontFactory {
	private static final float REFERENCE_SIZE = 720f;

	private final ModelBuilder builder;
	private final String fileName;
	private final boolean cached;
	private final String usedChars;
	private final TreeMap<Integer, ModelPart> parts = new TreeMap<Integer, ModelPart>();

	public FontFactory(ModelBuilder builder, String fileName, boolean cached, String usedChars) {
		this.builder = builder;
		this.fileName = fileName;
		this.cached = cached;
		this.usedChars = usedChars;
	}

	public ModelPart createPart(FileHandle file, int size, int pageSize, boolean flip) {
		return builder.generate(file, size, pageSize, usedChars, flip);
	}

	public void addPart(ModelPart part, int size) {
		parts.put(size, part);
	}

	/**
	 * The generated font nearest to size; null before any part is added.
	 */
	public BitmapFont getFont(int size) {
		// floorKey and ceilingKey give null when no key lies on that side.
		Integer below = parts.floorKey(size);
		Integer above = parts.ceilingKey(size);
		// Nearest key, with ties going to the smaller: with 24 and 32 stored, 28 gives 24 and 29
		// gives 32.
		Integer key = below == null ? above
				: above == null ? below
				: (size - below <= above - size ? below : above);
		return key == null ? null : parts.get(key).font;
	}

	/**
	 * The font for size scaled from a 720 pixel screen to the shorter side of width x height.
	 */
	public BitmapFont createFont(int size, float width, float height) {
		// For size 40 on a 1080x1920 screen: 40 * 1080 / 720 = 60, then the generated font nearest
		// to 60.
		return getFont(Math.round(size * Math.min(width, height) / REFERENCE_SIZE));
	}

	@Override
	public String toString() {
		// For example "font.ttf (cached) [24, 32]".
		return fileName + (cached ? " (cached) " : " ") + parts.keySet();
	}
}
