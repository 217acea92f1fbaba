// Stand-in for libGDX's PerformanceCounter: start, stop, tick(delta); time in seconds, load = time / frame delta.
package com.badlogic.gdx.utils;

public class PerformanceCounter {
	public final FloatCounter time = new FloatCounter(5);
	public final FloatCounter load = new FloatCounter(5);
	public final String name;
	private long startTime;
	private float current;

	public PerformanceCounter(String name) {
		this.name = name;
	}

	public void start() {
		startTime = System.nanoTime();
	}

	public void stop() {
		if (startTime > 0)
			current += (System.nanoTime() - startTime) / 1e9f;
		startTime = 0;
	}

	public void tick(float delta) {
		time.put(current);
		load.put(delta == 0 ? 0 : current / delta);
		current = 0;
	}
}
