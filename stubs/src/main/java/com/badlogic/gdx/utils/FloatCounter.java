// Stand-in for libGDX's FloatCounter (unnamed in the code): a=count, b=total, c=min, d=max, e=average, f=latest, g=value (mean of the window).
package com.badlogic.gdx.utils;

public class FloatCounter {
	public int a;
	public float b, c = Float.MAX_VALUE, d = -Float.MAX_VALUE, e, f, g;
	private final float[] window;
	private int filled, next;

	public FloatCounter(int windowSize) {
		window = new float[Math.max(windowSize, 1)];
	}

	public void put(float value) {
		f = value;
		b += value;
		a++;
		e = b / a;
		c = Math.min(c, value);
		d = Math.max(d, value);
		window[next] = value;
		next = (next + 1) % window.length;
		filled = Math.min(filled + 1, window.length);
		float sum = 0;
		for (int i = 0; i < filled; i++)
			sum += window[i];
		g = sum / filled;
	}

	public void reset() {
		a = filled = next = 0;
		b = e = f = g = 0;
		c = Float.MAX_VALUE;
		d = -Float.MAX_VALUE;
	}
}
