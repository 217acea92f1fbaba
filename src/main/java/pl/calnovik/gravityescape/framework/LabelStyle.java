/*
 * Each style builds one opaque Color; getColor returns that shared instance, so changing it
 * changes the style for every caller.
 */
package pl.calnovik.gravityescape.framework;

import com.badlogic.gdx.graphics.Color;

/**
 * Font size and colour of on-screen labels.
 */
public enum LabelStyle {
	MAP_NAME(54, 1f, 1f, 1f);

	private final int size;
	private final Color color;

	LabelStyle(int size, float r, float g, float b) {
		this.size = size;
		this.color = new Color(r, g, b, 1f);
	}

	public int getSize() {
		return size;
	}

	public Color getColor() {
		return color;
	}
}
