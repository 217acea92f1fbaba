// Stand-in for libGDX's Color: fields I,J,K,L are r,g,b,a.
package com.badlogic.gdx.graphics;

public class Color {
	/** WHITE */
	public static final Color c = new Color(1, 1, 1, 1);
	/** RED */
	public static final Color z = new Color(1, 0, 0, 1);

	public float I;
	public float J;
	public float K;
	public float L;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		I = r;
		J = g;
		K = b;
		L = a;
		clamp();
	}

	public Color(Color color) {
		this(color.I, color.J, color.K, color.L);
	}

	/** cpy */
	public Color d() {
		return new Color(this);
	}

	/** set(r, g, b, a) */
	public Color a(float r, float g, float b, float a) {
		I = r;
		J = g;
		K = b;
		L = a;
		return clamp();
	}

	/** set(Color) */
	public Color a(Color color) {
		return a(color.I, color.J, color.K, color.L);
	}

	private Color clamp() {
		I = Math.max(0, Math.min(1, I));
		J = Math.max(0, Math.min(1, J));
		K = Math.max(0, Math.min(1, K));
		L = Math.max(0, Math.min(1, L));
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Color)) return false;
		Color c = (Color) o;
		return I == c.I && J == c.J && K == c.K && L == c.L;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new float[] {I, J, K, L});
	}

	/** RRGGBBAA in hex */
	@Override
	public String toString() {
		return String.format("%02x%02x%02x%02x", (int) (255 * I), (int) (255 * J), (int) (255 * K), (int) (255 * L));
	}
}
