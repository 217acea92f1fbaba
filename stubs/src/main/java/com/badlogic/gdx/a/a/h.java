// Stand-in for libGDX's FileHandleResolver (obfuscated name a.a.h).
package com.badlogic.gdx.a.a;

public interface h {
	com.badlogic.gdx.c.a_2 resolve(String fileName);
}
