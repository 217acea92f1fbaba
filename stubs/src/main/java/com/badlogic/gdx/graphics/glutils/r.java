// Stand-in for libGDX's ShapeRenderer under its obfuscated name glutils.r; the members live in ShapeRenderer.
package com.badlogic.gdx.graphics.glutils;

public class r extends ShapeRenderer {
}
