// Stand-in for libGDX's scene2d TiledDrawable (never named by the game).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws no tiles, unlike libGDX's.
 */
public class TiledDrawable extends TextureRegionDrawable {
	public TiledDrawable(TextureRegion region) {
		super(region);
	}
}
