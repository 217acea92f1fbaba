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
	private Object shapeType;

	private final ImmediateModeRenderer renderer = new ImmediateModeRenderer() {
		@Override
		public int b() {
			return vertices;
		}

		@Override
		public int c() {
			return maxVertices;
		}

		@Override
		public void a(Color color) {
		}

		@Override
		public void a(float x, float y, float z) {
			vertices++;
		}
	};

	public ShapeRenderer() {
		this(5000);
	}

	public ShapeRenderer(int maxVertices) {
		this.maxVertices = maxVertices;
		projection.a(0, 0, Gdx.b.a(), Gdx.b.b());
	}

	/** begin */
	public void a(ShapeType type) {
		begin(type);
	}

	private void begin(Object type) {
		if (shapeType != null) throw new IllegalStateException("Call end() before beginning a new shape batch.");
		shapeType = type;
		vertices = 0;
	}

	/** end */
	public void f() {
		shapeType = null;
		vertices = 0;
	}

	/** setColor */
	public void a(float r, float g, float b, float a) {
		color.a(r, g, b, a);
	}

	/** setColor */
	public void a(Color c) {
		color.a(c);
	}

	public void setColor(Color c) {
		color.a(c);
	}

	/** getColor: the live colour */
	public Color a() {
		return color;
	}

	/** circle */
	public void b(float x, float y, float radius) {
	}

	/** line */
	public void b(float x1, float y1, float x2, float y2) {
	}

	/** rect */
	public void c(float x, float y, float width, float height) {
	}

	/** getRenderer */
	public ImmediateModeRenderer h() {
		return renderer;
	}

	/** setProjectionMatrix */
	public void a(Matrix4 matrix) {
		System.arraycopy(matrix.val, 0, projection.val, 0, 16);
	}

	/** getProjectionMatrix */
	public Matrix4 b() {
		return projection;
	}

	@Override
	public void dispose() {
	}
}
