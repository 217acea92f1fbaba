// Stand-in for libGDX's Vector2 under its obfuscated name al; covariant overrides return al.
package com.badlogic.gdx.math;

public class al extends Vector2 {
	public al() {
	}

	public al(float x, float y) {
		super(x, y);
	}

	public al(Vector2 v) {
		super(v);
	}

	@Override
	public al a() {
		return new al(d, e);
	}

	@Override
	public al a(Vector2 v) {
		super.a(v);
		return this;
	}

	@Override
	public al a(float x, float y) {
		super.a(x, y);
		return this;
	}

	@Override
	public al a(float s) {
		super.a(s);
		return this;
	}

	@Override
	public al b(Vector2 v) {
		super.b(v);
		return this;
	}

	@Override
	public al b(float degrees) {
		super.b(degrees);
		return this;
	}

	@Override
	public al c(Vector2 v) {
		super.c(v);
		return this;
	}

	@Override
	public al c() {
		super.c();
		return this;
	}
}
