// Stand-in for libGDX's scene2d Image (obfuscated name m): a drawable sized by its minimum size.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;

public class m extends b_2 {
	private com.badlogic.gdx.e.a.c.e drawable;

	public m(com.badlogic.gdx.e.a.c.e drawable) {
		this.drawable = drawable;
		setSize(getPrefWidth(), getPrefHeight());
	}

	public m(t skin, String drawableName) {
		this(skin.e(drawableName));
	}

	public com.badlogic.gdx.e.a.c.e getDrawable() {
		return drawable;
	}

	public void setDrawable(com.badlogic.gdx.e.a.c.e drawable) {
		this.drawable = drawable;
	}

	@Override
	public float getPrefWidth() {
		return drawable == null ? 0 : drawable.getMinWidth();
	}

	@Override
	public float getPrefHeight() {
		return drawable == null ? 0 : drawable.getMinHeight();
	}
}
