// Stand-in for libGDX's scene2d NinePatchDrawable (obfuscated name k).
package com.badlogic.gdx.e.a.c;

public class k extends BaseDrawable {
	private final com.badlogic.gdx.graphics.g2d.k patch;

	public k(com.badlogic.gdx.graphics.g2d.k patch) {
		this.patch = patch;
		e(patch.k());
		f(patch.l());
	}

	public com.badlogic.gdx.graphics.g2d.k getPatch() {
		return patch;
	}
}
