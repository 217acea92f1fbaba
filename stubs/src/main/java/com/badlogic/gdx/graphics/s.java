// Stand-in for libGDX's Texture under its obfuscated name graphics.s; loaded textures are Texture, which extends it.
package com.badlogic.gdx.graphics;

public class s {
	protected s() {
	}
}
