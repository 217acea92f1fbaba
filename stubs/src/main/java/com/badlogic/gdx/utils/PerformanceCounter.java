// Stand-in for libGDX's PerformanceCounter: start a(), stop b(), tick a(delta); a = time (seconds), b = load (time / frame delta).
package com.badlogic.gdx.utils;

public class PerformanceCounter {
	public final FloatCounter a = new FloatCounter(5);
	public final FloatCounter b = new FloatCounter(5);
	public final String name;
	private long startTime;
	private float current;

	public PerformanceCounter(String name) {
		this.name = name;
	}

	public void a() {
		startTime = System.nanoTime();
	}

	public void b() {
		if (startTime > 0)
			current += (System.nanoTime() - startTime) / 1e9f;
		startTime = 0;
	}

	public void a(float delta) {
		a.put(current);
		b.put(delta == 0 ? 0 : current / delta);
		current = 0;
	}
}
