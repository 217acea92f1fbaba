/*
 * Holds a label's text, style, position and current opacity. The opacity decays exponentially with
 * elapsed time, so the fade speed does not depend on the frame rate.
 */
package pl.calnovik.gravityescape.utils;

import com.badlogic.gdx.math.Vector2;

import pl.calnovik.gravityescape.framework.LabelStyle;

/**
 * Text shown at a screen position that fades out: every 1/60 s its alpha is multiplied by the
 * fade factor, and it is finished once it is nearly transparent.
 */
public class FadingLabel implements Tickable {
	private final Vector2 position;
	private final String text;
	private final LabelStyle style;
	private final float fade;
	private float alpha;
	/**
	 * Starts false, so LabelManager skips the label until setVisible(true), although it still
	 * fades meanwhile.
	 */
	private boolean visible;

	public FadingLabel(Vector2 position, String text, LabelStyle style, float fade, float alpha) {
		this.position = position;
		this.text = text;
		this.style = style;
		this.fade = fade;
		this.alpha = alpha;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public Vector2 getPosition() {
		return position;
	}

	public String getText() {
		return text;
	}

	public LabelStyle getStyle() {
		return style;
	}

	public float getAlpha() {
		return alpha;
	}

	@Override
	public void update(float delta) {
		// Example: fade 0.9 and delta 1/30 give 0.9 squared, so alpha 1 becomes 0.81. A fade of 1
		// or more never lowers alpha, so such a label never finishes.
		alpha *= (float) Math.pow(fade, delta * 60f);
	}

	@Override
	public boolean isFinished() {
		return alpha < 0.01f;
	}
}
