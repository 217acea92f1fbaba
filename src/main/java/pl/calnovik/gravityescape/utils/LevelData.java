/*
 * Immutable pair of chapter and level number that works as a map key through equals and hashCode.
 */
package pl.calnovik.gravityescape.utils;

/**
 * Identifies one level: its chapter and its index in the chapter. Chapter -1 is a generated level.
 */
public class LevelData {
	public final int chapter;
	public final int level;

	public LevelData(int chapter, int level) {
		this.chapter = chapter;
		this.level = level;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof LevelData)) {
			return false;
		}
		LevelData other = (LevelData) o;
		return other.chapter == chapter && other.level == level;
	}

	@Override
	public int hashCode() {
		// Example: (1, 2) hashes to 33, as does (0, 33); equals tells the two apart.
		return chapter * 31 + level;
	}

	@Override
	public String toString() {
		return chapter + "-" + level;
	}
}
