/*
 * Builds chapter records from one fixed table of level counts, and answers which chapter and level
 * pairs exist and which pair follows a given one.
 */
package pl.calnovik.gravityescape.utils;

import java.util.ArrayList;

/**
 * The chapters of the game and the number of levels in each. Levels are played in order; after
 * the last level of the last chapter come generated levels (chapter -1).
 */
public class LevelRegistry {

	/** Level count per chapter; the index is the chapter id. */
	private static final int[] LEVEL_COUNTS = { 4, 4 };

	/**
	 * A fresh list with empty progress, so callers may fill it with saved values.
	 */
	public static ArrayList<ChapterData> getChapters() {
		ArrayList<ChapterData> chapters = new ArrayList<ChapterData>();
		for (int i = 0; i < LEVEL_COUNTS.length; i++) {
			// Both the id and the index are the chapter's position in the table.
			chapters.add(new ChapterData(i, i, LEVEL_COUNTS[i]));
		}
		return chapters;
	}

	public static boolean isValidLevel(int chapter, int level) {
		return chapter >= 0 && chapter < LEVEL_COUNTS.length && level >= 0 && level < LEVEL_COUNTS[chapter];
	}

	/**
	 * The level after the given one: the next in its chapter, else the first of the next chapter,
	 * else (also after a generated level) a generated level.
	 */
	public static LevelData nextLevel(int chapter, int level) {
		// The chapter >= 0 test stops a generated level (-1, -1) from moving on to (0, 0).
		// Examples: (0, 3) gives (1, 0); (1, 3) gives (-1, -1).
		if (isValidLevel(chapter, level + 1)) {
			return new LevelData(chapter, level + 1);
		} else if (chapter >= 0 && isValidLevel(chapter + 1, 0)) {
			return new LevelData(chapter + 1, 0);
		}
		return new LevelData(-1, -1);
	}
}
