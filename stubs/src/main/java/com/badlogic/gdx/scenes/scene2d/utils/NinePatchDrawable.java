// Stand-in for libGDX's scene2d NinePatchDrawable.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class NinePatchDrawable extends BaseDrawable {
	private final NinePatch patch;

	public NinePatchDrawable(NinePatch patch) {
		this.patch = patch;
		e(patch.k());
		f(patch.l());
	}

	public NinePatch getPatch() {
		return patch;
	}
}
