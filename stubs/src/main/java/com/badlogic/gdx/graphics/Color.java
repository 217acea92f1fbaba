// Stand-in for libGDX's Color.
package com.badlogic.gdx.graphics;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color RED = new Color(1, 0, 0, 1);

	public float r;
	public float g;
	public float b;
	public float a;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		clamp();
	}

	public Color(Color color) {
		this(color.r, color.g, color.b, color.a);
	}

	public Color cpy() {
		return new Color(this);
	}

	/** set(r, g, b, a) */
	public Color set(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		return clamp();
	}

	/** set(Color) */
	public Color set(Color color) {
		return set(color.r, color.g, color.b, color.a);
	}

	private Color clamp() {
		r = Math.max(0, Math.min(1, r));
		g = Math.max(0, Math.min(1, g));
		b = Math.max(0, Math.min(1, b));
		a = Math.max(0, Math.min(1, a));
		return this;
	}

	@Override
	public boolean equals(Object o) {
		// Compares the floats exactly; libGDX compares the packed 8-bit-per-channel values, so
		// colours that differ very slightly are equal there but not here.
		if (!(o instanceof Color)) return false;
		Color c = (Color) o;
		return r == c.r && g == c.g && b == c.b && a == c.a;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new float[] {r, g, b, a});
	}

	/** RRGGBBAA in hex */
	@Override
	public String toString() {
		return String.format("%02x%02x%02x%02x", (int) (255 * r), (int) (255 * g), (int) (255 * b), (int) (255 * a));
	}
}
