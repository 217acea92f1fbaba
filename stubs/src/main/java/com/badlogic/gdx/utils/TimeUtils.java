// Stand-in for libGDX's TimeUtils: b() = millis().
package com.badlogic.gdx.utils;

public final class TimeUtils {
	private TimeUtils() {
	}

	public static long b() {
		return System.currentTimeMillis();
	}
}
