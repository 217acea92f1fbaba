// Stand-in for libGDX's Gdx: the static application objects.
package com.badlogic.gdx;

public class Gdx {
	public static Application a;
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static GL20 g;
	public static Application app;
	public static Audio audio;
}
