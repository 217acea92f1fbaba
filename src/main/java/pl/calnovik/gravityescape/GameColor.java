/*
 * Each constant owns one Color built when the enum loads; getColor is the only way out and never
 * hands out that instance.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.graphics.Color;

/**
 * Text colours of the menu screens.
 */
public enum GameColor {
	BUTTON(1f, 1f, 1f, 1f),
	TEXT(1f, 1f, 1f, 1f),
	STATS(0.8f, 0.8f, 0.8f, 1f),
	TITLE(1f, 0.85f, 0.3f, 1f),
	TIP(0.7f, 0.7f, 0.7f, 1f);

	private final Color color;

	GameColor(float r, float g, float b, float a) {
		color = new Color(r, g, b, a);
	}

	/**
	 * A copy, so a style that changes its colour leaves the constant as it is.
	 */
	public Color getColor() {
		return color.cpy();
	}
}
