// Stand-in for libGDX's Gdx (obfuscated name h): the static application objects.
package com.badlogic.gdx;

public class h {
	public static Application a;
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static GL20 g;
}
