// Stand-in for libGDX's scene2d Skin under its real name; the lookups live in the obfuscated e.a.b.t.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Skin extends com.badlogic.gdx.e.a.b.t {
	public Skin(TextureAtlas atlas) {
		super(atlas);
	}

	public void dispose() {
	}
}
