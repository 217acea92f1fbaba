// Stand-in for libGDX's Gdx: the static application objects.
package com.badlogic.gdx;

public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static GL20 gl;
	public static Audio audio;
}
