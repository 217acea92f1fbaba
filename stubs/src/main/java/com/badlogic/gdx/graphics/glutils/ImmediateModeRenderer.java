// Stand-in for libGDX's ImmediateModeRenderer.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

public interface ImmediateModeRenderer {
	int getNumVertices();

	int getMaxVertices();

	void color(Color color);

	void vertex(float x, float y, float z);
}
