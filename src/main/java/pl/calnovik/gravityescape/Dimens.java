package pl.calnovik.gravityescape;

import com.badlogic.gdx.graphics.b_2;

/**
 * Main menu text colours: padding for the title and the captions, size for the buttons, margin
 * for disabled buttons.
 */
public enum Dimens {
	padding(1f, 1f, 1f, 1f),
	size(1f, 1f, 1f, 1f),
	margin(0.5f, 0.5f, 0.5f, 1f);

	private final b_2 color;

	Dimens(float r, float g, float b, float a) {
		color = new b_2(r, g, b, a);
	}

	public b_2 get() {
		return color.d();
	}
}
