// Stand-in for libGDX's ImmediateModeRenderer (obfuscated name glutils.h).
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

public interface h {
	/** getNumVertices */
	int b();

	/** getMaxVertices */
	int c();

	/** color */
	void a(Color color);

	/** vertex */
	void a(float x, float y, float z);
}
