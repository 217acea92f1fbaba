// Stand-in for libGDX's ImmediateModeRenderer.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

public interface ImmediateModeRenderer {
	/** getNumVertices */
	int b();

	/** getMaxVertices */
	int c();

	/** color */
	void a(Color color);

	/** vertex */
	void a(float x, float y, float z);
}
