// Stand-in for libGDX's Animation: picks a frame by time.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
	private final float frameDuration;
	private final TextureRegion[] frames;

	public Animation(float frameDuration, TextureRegion... frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	/** getKeyFrame(stateTime, looping) */
	public TextureRegion getKeyFrame(float stateTime, boolean looping) {
		if (frames.length == 1) return frames[0];
		int frame = (int) (stateTime / frameDuration);
		frame = looping ? frame % frames.length : Math.min(frames.length - 1, frame);
		return frames[Math.max(0, frame)];
	}
}
