// Stand-in for libGDX's TimeUtils.
package com.badlogic.gdx.utils;

public final class TimeUtils {
	private TimeUtils() {
	}

	public static long millis() {
		return System.currentTimeMillis();
	}
}
