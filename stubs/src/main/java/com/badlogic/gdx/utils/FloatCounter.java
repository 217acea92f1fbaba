// Stand-in for libGDX's FloatCounter (unnamed in the code): value is the mean of the window.
package com.badlogic.gdx.utils;

public class FloatCounter {
	public int count;
	public float total, min = Float.MAX_VALUE, max = -Float.MAX_VALUE, average, latest, value;
	private final float[] window;
	private int filled, next;

	public FloatCounter(int windowSize) {
		window = new float[Math.max(windowSize, 1)];
	}

	public void put(float value) {
		latest = value;
		total += value;
		count++;
		average = total / count;
		min = Math.min(min, value);
		max = Math.max(max, value);
		window[next] = value;
		next = (next + 1) % window.length;
		filled = Math.min(filled + 1, window.length);
		// Averages only the filled slots; libGDX's windowed mean gives 0 until the window is full.
		float sum = 0;
		for (int i = 0; i < filled; i++)
			sum += window[i];
		this.value = sum / filled;
	}

	public void reset() {
		count = filled = next = 0;
		total = average = latest = value = 0;
		min = Float.MAX_VALUE;
		max = -Float.MAX_VALUE;
	}
}
