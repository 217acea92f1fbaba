// Stand-in for libGDX's scene2d Image: a drawable sized by its minimum size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Image extends Actor {
	private Drawable drawable;

	public Image(Drawable drawable) {
		this.drawable = drawable;
		setSize(getPrefWidth(), getPrefHeight());
	}

	public Image(Skin skin, String drawableName) {
		this(skin.getDrawable(drawableName));
	}

	public Drawable getDrawable() {
		return drawable;
	}

	/**
	 * This only stores the drawable; libGDX's Image also invalidates its layout when the preferred
	 * size changes.
	 */
	public void setDrawable(Drawable drawable) {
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
