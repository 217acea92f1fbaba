/*
 * The fields are final references to mutable Color objects, so the colours themselves can still be
 * changed.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.graphics.Color;

/**
 * Text colours of the level dialogs; callers take copies.
 */
public class Colors {
	public static final Color TEXT = new Color(0.2f, 0.2f, 0.2f, 1f);
	public static final Color BUTTON_TEXT = new Color(1f, 1f, 1f, 1f);
}
