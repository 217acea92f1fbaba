// Stand-in for libGDX's scene2d TextureRegionDrawable (never named by the game): sized from its region.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.graphics.g2d.au;

public class TextureRegionDrawable extends BaseDrawable {
	private final au region;

	public TextureRegionDrawable(au region) {
		this.region = region;
		e(region.t());
		f(region.u());
	}

	public au getRegion() {
		return region;
	}
}
