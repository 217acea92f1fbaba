// Stand-in for libGDX's Gdx (real name); shares h's fields and adds the real-named ones the code reads.
package com.badlogic.gdx;

public class Gdx extends h {
	public static Application app;
	public static Audio audio;
}
