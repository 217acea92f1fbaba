// Stand-in for libGDX's ShaderProgram: keeps the sources, always compiles, empty log.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.utils.Disposable;

public class ShaderProgram implements Disposable {
	private final String vertexShader, fragmentShader;

	public ShaderProgram(String vertexShader, String fragmentShader) {
		if (vertexShader == null || fragmentShader == null) throw new IllegalArgumentException("shader source must not be null");
		this.vertexShader = vertexShader;
		this.fragmentShader = fragmentShader;
	}

	/** getLog */
	public String b() {
		return "";
	}

	/** isCompiled */
	public boolean d() {
		return true;
	}

	@Override
	public void dispose() {
	}
}
