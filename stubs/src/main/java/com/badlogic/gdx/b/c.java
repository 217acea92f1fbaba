// Stand-in for libGDX's Sound (obfuscated name b.c); Sound implements it, so both names fetch one asset.
package com.badlogic.gdx.b;

public interface c {
	long a();
}
