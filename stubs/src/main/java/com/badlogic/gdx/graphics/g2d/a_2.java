// Stand-in for libGDX's Animation (obfuscated name g2d.a_2): picks a frame by time.
package com.badlogic.gdx.graphics.g2d;

public class a_2 {
	private final float frameDuration;
	private final au[] frames;

	public a_2(float frameDuration, au... frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	/** getKeyFrame(stateTime, looping) */
	public au a(float stateTime, boolean looping) {
		if (frames.length == 1) return frames[0];
		int frame = (int) (stateTime / frameDuration);
		frame = looping ? frame % frames.length : Math.min(frames.length - 1, frame);
		return frames[Math.max(0, frame)];
	}
}
