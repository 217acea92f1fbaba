// Stand-in for libGDX's Graphics (unnamed in the code): screen size, frame timing and buffer format.
package com.badlogic.gdx;

public class Graphics {
	// Stand-in for Graphics.BufferFormat; only coverageSampling (h) is read.
	public static class BufferFormat {
		/**
		 * Never set in this stub, so it stays false; libGDX's backend fills it from the chosen
		 * surface configuration.
		 */
		public boolean coverageSampling;
	}

	private final BufferFormat format = new BufferFormat();
	private int width, height, fps, frames;
	private float delta, fpsTime;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getFramesPerSecond() {
		return fps;
	}

	public BufferFormat getBufferFormat() {
		return format;
	}

	public float getDeltaTime() {
		return delta;
	}

	/** Called by the backend when the window size changes. */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Called by the backend before each frame is rendered. */
	public void frame(float delta) {
		this.delta = delta;
		frames++;
		fpsTime += delta;
		if (fpsTime >= 1) {
			fps = frames;
			frames = 0;
			fpsTime = 0;
		}
	}
}
