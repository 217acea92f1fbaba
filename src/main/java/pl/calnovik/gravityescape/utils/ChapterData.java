/*
 * Holds one chapter's per-level results in three parallel arrays, all sized by the level count
 * given at construction, plus strings derived from the chapter id. Every per-level accessor
 * indexes those arrays directly, so a level outside 0 to count-1 throws
 * ArrayIndexOutOfBoundsException.
 */
package pl.calnovik.gravityescape.utils;

/**
 * Progress of one chapter, per level: the points (progress), the bonuses collected (stars) and
 * the balls that escaped. The escaped count is the level's score; it is saved under
 * "unlockedue" and read back as the best value.
 */
public class ChapterData {
	private final int id;
	private final int index;
	private final float[] progress;
	private final int[] stars;
	/**
	 * Both the score accessors and the best-time accessors read and write this one array, so each
	 * pair sees the other's writes.
	 */
	private final int[] escaped;

	public ChapterData(int id, int index, int levelCount) {
		this.id = id;
		this.index = index;
		progress = new float[levelCount];
		stars = new int[levelCount];
		escaped = new int[levelCount];
	}

	public int getId() {
		return id;
	}

	public int getIndex() {
		return index;
	}

	public int getLevelCount() {
		return progress.length;
	}

	/**
	 * Returns the array itself, so writes through it change this chapter's progress.
	 */
	public float[] getProgressArray() {
		return progress;
	}

	public float getProgressAt(int level) {
		return progress[level];
	}

	public void setProgress(int level, float value) {
		progress[level] = value;
	}

	public int getStars(int level) {
		return stars[level];
	}

	public void setStars(int level, int value) {
		stars[level] = value;
	}

	public int getScore(int level) {
		return escaped[level];
	}

	public void setScore(int level, int value) {
		escaped[level] = value;
	}

	public int getBestTime(int level) {
		return escaped[level];
	}

	public void setBestTime(int level, int value) {
		escaped[level] = value;
	}

	/** Atlas drawable behind the chapter's level list. */
	public String getBackgroundName() {
		return "bg-" + id;
	}

	public String getLabel() {
		// The shown number is one-based: id 0 gives "1".
		return String.valueOf(id + 1);
	}

	/** Leaderboard id of a level, the same as its map name. */
	public String getLevelCode(int level) {
		// Example: id 1 and level 2 give "map-1-2".
		return "map-" + id + "-" + level;
	}
}
