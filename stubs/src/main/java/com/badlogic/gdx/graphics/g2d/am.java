// Stand-in for libGDX's SpriteBatch under its obfuscated name g2d.am.
package com.badlogic.gdx.graphics.g2d;

public class am extends SpriteBatch {
}
