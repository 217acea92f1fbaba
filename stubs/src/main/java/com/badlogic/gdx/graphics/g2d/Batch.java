// Stand-in for libGDX's Batch.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import com.badlogic.gdx.math.Matrix4;

public interface Batch {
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
	void a(ShaderProgram shader);

	/** draw(region, x, y, width, height) */
	void a(TextureRegion region, float x, float y, float width, float height);

	/** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation) */
	void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation);
}
