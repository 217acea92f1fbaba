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

	public float getLeftWidth() {
		return left;
	}

	public float getRightWidth() {
		return right;
	}

	public float getTopHeight() {
		return top;
	}

	public float getBottomHeight() {
		return bottom;
	}

	public float getTotalWidth() {
		return region.getRegionWidth();
	}

	public float getTotalHeight() {
		return region.getRegionHeight();
	}

	/** draw(batch, x, y, width, height) */
	public void draw(Batch batch, float x, float y, float width, float height) {
	}
}
