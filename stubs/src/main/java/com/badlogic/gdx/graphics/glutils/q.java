// Stand-in for libGDX's ShaderProgram (obfuscated name glutils.q): keeps the sources, always compiles, empty log.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.utils.Disposable;

public class q implements Disposable {
	private final String vertexShader, fragmentShader;

	public q(String vertexShader, String fragmentShader) {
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
