// Stand-in for libGDX's ShapeRenderer.ShapeType (obfuscated name glutils.s).
package com.badlogic.gdx.graphics.glutils;

public enum s {
	Point, Line, Filled
}
