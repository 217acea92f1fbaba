// Stand-in for libGDX's scene2d CheckBox (obfuscated name f): a text button with a tick image before the
// label; a click toggles checked.
package com.badlogic.gdx.e.a.b;

public class f extends al {
	private final g style;
	private final m image;

	public f(String text, g style) {
		super(text, style);
		this.style = style;
		p label = getLabel();
		clearChildren();
		image = new m(style.n);
		d(image);
		d(label);
		label.d(e.LEFT);
		setSize(getPrefWidth(), getPrefHeight());
	}

	@Override
	void checkedChanged() {
		if (image != null)
			image.setDrawable(F() && style.m != null ? style.m : style.n);
	}

	public m getImage() {
		return image;
	}
}
