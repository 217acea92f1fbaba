// Stand-in for libGDX's Disposable (obfuscated name h): dispose is c(); each name defaults to the other, implementers override one.
package com.badlogic.gdx.utils;

public interface h {
	default void c() {
		dispose();
	}

	default void dispose() {
		c();
	}
}
