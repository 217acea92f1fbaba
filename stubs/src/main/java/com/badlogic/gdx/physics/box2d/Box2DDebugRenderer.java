// Stand-in for libGDX's Box2DDebugRenderer; draws nothing.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Matrix4;

public class Box2DDebugRenderer {
	/** render: draws nothing */
	public void render(World world, Matrix4 projection) {
	}

	public void dispose() {
	}

	public void a(boolean draw) {
	}

	public void b(boolean draw) {
	}

	public void c(boolean draw) {
	}

	public void d(boolean draw) {
	}

	public void e(boolean draw) {
	}
}
