// Stand-in for libGDX's scene2d TiledDrawable (never named by the game).
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.graphics.g2d.au;

public class TiledDrawable extends TextureRegionDrawable {
	public TiledDrawable(au region) {
		super(region);
	}
}
