// Stand-in for libGDX's Disposable: dispose is c(); each name defaults to the other, implementers override one.
package com.badlogic.gdx.utils;

public interface Disposable {
	default void c() {
		dispose();
	}

	default void dispose() {
		c();
	}
}
