// Stand-in for libGDX's SpriteBatch: keeps colour, matrices and shader, draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.utils.Disposable;

public class SpriteBatch implements Batch, Disposable {
	private final Color color = new Color(1, 1, 1, 1);
	private final Matrix4 projection = new Matrix4();
	private ShaderProgram shader;
	private boolean drawing;

	public SpriteBatch() {
		projection.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	@Override
	public void begin() {
		if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
		drawing = true;
	}

	@Override
	public void end() {
		if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		drawing = false;
	}

	@Override
	public void setColor(Color c) {
		color.set(c);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	@Override
	public Color getColor() {
		return color;
	}

	@Override
	public Matrix4 getProjectionMatrix() {
		return projection;
	}

	@Override
	public void setProjectionMatrix(Matrix4 matrix) {
		System.arraycopy(matrix.val, 0, projection.val, 0, 16);
	}

	@Override
	public void setShader(ShaderProgram shader) {
		this.shader = shader;
	}

	/**
	 * The drawing flag is not checked; libGDX throws IllegalStateException when draw is called
	 * outside begin and end.
	 */
	@Override
	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	@Override
	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
	}

	/**
	 * libGDX disposes the batch's mesh and its own shader here; this body is empty.
	 */
	@Override
	public void dispose() {
	}
}
