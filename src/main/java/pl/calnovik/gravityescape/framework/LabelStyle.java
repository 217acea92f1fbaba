package pl.calnovik.gravityescape.framework;

import com.badlogic.gdx.graphics.b_2;

/**
 * Font size and colour of on-screen labels.
 */
public enum LabelStyle {
	MAP_NAME(54, 1f, 1f, 1f);

	private final int size;
	private final b_2 color;

	LabelStyle(int size, float r, float g, float b) {
		this.size = size;
		this.color = new b_2(r, g, b, 1f);
	}

	public int getSize() {
		return size;
	}

	public b_2 getColor() {
		return color;
	}
}
