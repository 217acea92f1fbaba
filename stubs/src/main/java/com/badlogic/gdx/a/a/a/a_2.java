// Stand-in for libGDX's InternalFileHandleResolver (obfuscated name a.a.a.a_2).
package com.badlogic.gdx.a.a.a;

public class a_2 implements com.badlogic.gdx.a.a.h {
	@Override
	public com.badlogic.gdx.c.a_2 resolve(String fileName) {
		return com.badlogic.gdx.h.e.b(fileName);
	}
}
