// Stand-in for libGDX's Color under its obfuscated name graphics.b_2, with the colour constants the code reads.
package com.badlogic.gdx.graphics;

public class b_2 extends Color {
	/** WHITE */
	public static final b_2 c = new b_2(1, 1, 1, 1);
	/** RED */
	public static final b_2 z = new b_2(1, 0, 0, 1);

	public b_2() {
	}

	public b_2(float r, float g, float b, float a) {
		super(r, g, b, a);
	}

	public b_2(Color color) {
		super(color);
	}

	@Override
	public b_2 d() {
		return new b_2(this);
	}

	@Override
	public b_2 a(float r, float g, float b, float a) {
		super.a(r, g, b, a);
		return this;
	}

	@Override
	public b_2 a(Color color) {
		super.a(color);
		return this;
	}
}
