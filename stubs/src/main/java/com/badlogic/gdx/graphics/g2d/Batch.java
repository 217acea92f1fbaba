// Stand-in for libGDX's Batch.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import com.badlogic.gdx.math.Matrix4;

public interface Batch {
	void begin();

	void end();

	void setColor(Color color);

	void setColor(float r, float g, float b, float a);

	Color getColor();

	Matrix4 getProjectionMatrix();

	void setProjectionMatrix(Matrix4 projection);

	void setShader(ShaderProgram shader);

	/** draw(region, x, y, width, height) */
	void draw(TextureRegion region, float x, float y, float width, float height);

	/** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation) */
	void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation);
}
