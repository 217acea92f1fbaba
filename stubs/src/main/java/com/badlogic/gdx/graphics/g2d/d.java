// Stand-in for libGDX's Batch under its obfuscated name g2d.d; the real-named Batch extends it.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.math.Matrix4;

public interface d {
	/** begin */
	void a();

	/** end */
	void b();

	/** setColor */
	void a(Color color);

	/** setColor */
	void a(float r, float g, float b, float a);

	/** getColor */
	Color h();

	/** getProjectionMatrix */
	Matrix4 i();

	/** setProjectionMatrix */
	void a(Matrix4 projection);

	/** setShader */
	void a(q shader);

	/** draw(region, x, y, width, height) */
	void a(au region, float x, float y, float width, float height);

	/** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation) */
	void a(au region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation);
}
