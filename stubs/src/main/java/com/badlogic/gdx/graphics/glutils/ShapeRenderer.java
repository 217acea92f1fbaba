// Stand-in for libGDX's ShapeRenderer: keeps colour, matrix and the vertex count, draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.utils.Disposable;

public class ShapeRenderer implements Disposable {
	public enum ShapeType {
		Point, Line, Filled
	}

	private final Color color = new Color(1, 1, 1, 1);
	private final Matrix4 projection = new Matrix4();
	private final int maxVertices;
	private int vertices;
	private ShapeType shapeType;

	private final ImmediateModeRenderer renderer = new ImmediateModeRenderer() {
		@Override
		public int getNumVertices() {
			return vertices;
		}

		@Override
		public int getMaxVertices() {
			return maxVertices;
		}

		@Override
		public void color(Color color) {
		}

		@Override
		public void vertex(float x, float y, float z) {
			vertices++;
		}
	};

	public ShapeRenderer() {
		this(5000);
	}

	public ShapeRenderer(int maxVertices) {
		this.maxVertices = maxVertices;
		projection.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	public void begin(ShapeType type) {
		if (shapeType != null) throw new IllegalStateException("Call end() before beginning a new shape batch.");
		shapeType = type;
		vertices = 0;
	}

	public void end() {
		shapeType = null;
		vertices = 0;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public void setColor(Color c) {
		color.set(c);
	}

	/** getColor: the live colour */
	public Color getColor() {
		return color;
	}

	/**
	 * Draws nothing and adds no vertices, unlike libGDX, which sends the circle's vertices to its
	 * renderer.
	 */
	public void circle(float x, float y, float radius) {
	}

	public void line(float x1, float y1, float x2, float y2) {
	}

	public void rect(float x, float y, float width, float height) {
	}

	public ImmediateModeRenderer getRenderer() {
		return renderer;
	}

	public void setProjectionMatrix(Matrix4 matrix) {
		System.arraycopy(matrix.val, 0, projection.val, 0, 16);
	}

	public Matrix4 getProjectionMatrix() {
		return projection;
	}

	@Override
	public void dispose() {
	}
}
