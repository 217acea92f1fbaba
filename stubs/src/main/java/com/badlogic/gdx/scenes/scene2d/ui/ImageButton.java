// Stand-in for libGDX's scene2d ImageButton: a button holding one image.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageButton extends Button {
	private final Image image;

	public ImageButton(Drawable imageUp) {
		super(new Button.ButtonStyle());
		image = new Image(imageUp);
		add(image);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public Image getImage() {
		return image;
	}
}
