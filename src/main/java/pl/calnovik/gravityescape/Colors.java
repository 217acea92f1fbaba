package pl.calnovik.gravityescape;

import com.badlogic.gdx.graphics.b_2;

/**
 * Text colours of the level dialogs; callers take copies.
 */
public class Colors {
	public static final b_2 TEXT = new b_2(0.2f, 0.2f, 0.2f, 1f);
	public static final b_2 BUTTON_TEXT = new b_2(1f, 1f, 1f, 1f);
}
