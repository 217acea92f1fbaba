// Stand-in for libGDX's scene2d ImageButton (obfuscated name n): a button holding one image.
package com.badlogic.gdx.e.a.b;

public class n extends a_2 {
	private final m image;

	public n(com.badlogic.gdx.e.a.c.e imageUp) {
		super(new c());
		image = new m(imageUp);
		d(image);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public m getImage() {
		return image;
	}
}
