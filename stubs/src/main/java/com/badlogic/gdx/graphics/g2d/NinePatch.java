// Stand-in for libGDX's NinePatch: the four border sizes of a split region; draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
	private final TextureRegion region;
	private final float left, right, top, bottom;

	public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
		this.region = region;
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	/** getLeftWidth */
	public float g() {
		return left;
	}

	/** getRightWidth */
	public float h() {
		return right;
	}

	/** getTopHeight */
	public float i() {
		return top;
	}

	/** getBottomHeight */
	public float j() {
		return bottom;
	}

	/** getTotalWidth */
	public float k() {
		return region.t();
	}

	/** getTotalHeight */
	public float l() {
		return region.u();
	}

	/** draw(batch, x, y, width, height) */
	public void a(Batch batch, float x, float y, float width, float height) {
	}
}
