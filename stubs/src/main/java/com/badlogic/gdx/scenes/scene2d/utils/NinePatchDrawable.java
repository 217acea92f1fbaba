// Stand-in for libGDX's scene2d NinePatchDrawable.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class NinePatchDrawable extends BaseDrawable {
	private final NinePatch patch;

	public NinePatchDrawable(NinePatch patch) {
		this.patch = patch;
		// Takes only the total sizes; libGDX's also copies the patch's padding.
		setMinWidth(patch.getTotalWidth());
		setMinHeight(patch.getTotalHeight());
	}

	public NinePatch getPatch() {
		return patch;
	}
}
