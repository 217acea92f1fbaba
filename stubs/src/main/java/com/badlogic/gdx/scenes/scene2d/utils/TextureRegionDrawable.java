// Stand-in for libGDX's scene2d TextureRegionDrawable (never named by the game): sized from its region.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * No setRegion or draw, unlike libGDX's.
 */
public class TextureRegionDrawable extends BaseDrawable {
	private final TextureRegion region;

	public TextureRegionDrawable(TextureRegion region) {
		this.region = region;
		setMinWidth(region.getRegionWidth());
		setMinHeight(region.getRegionHeight());
	}

	public TextureRegion getRegion() {
		return region;
	}
}
