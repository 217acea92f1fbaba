/*
 * Each constant builds one Color in its constructor, and get returns a copy made with cpy, so
 * callers may tint it freely.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.graphics.Color;

/**
 * Main menu text colours: padding for the title and the captions, size for the buttons, margin
 * for disabled buttons.
 */
public enum Dimens {
	padding(1f, 1f, 1f, 1f),
	size(1f, 1f, 1f, 1f),
	margin(0.5f, 0.5f, 0.5f, 1f);

	private final Color color;

	Dimens(float r, float g, float b, float a) {
		color = new Color(r, g, b, a);
	}

	public Color get() {
		return color.cpy();
	}
}
