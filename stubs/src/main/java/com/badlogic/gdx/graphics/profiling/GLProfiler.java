// Stand-in for libGDX's GLProfiler (old static API): counters stay 0, nothing is drawn through GL here.
package com.badlogic.gdx.graphics.profiling;

import com.badlogic.gdx.utils.FloatCounter;

public class GLProfiler {
	private static boolean enabled;
	public static int calls;
	public static int textureBindings;
	public static int drawCalls;
	public static int shaderSwitches;
	public static final FloatCounter vertexCount = new FloatCounter(0);

	/**
	 * Only sets a flag, while libGDX also hooks GL so the counters grow.
	 */
	public static void enable() {
		enabled = true;
	}

	public static void reset() {
		calls = textureBindings = drawCalls = shaderSwitches = 0;
		vertexCount.reset();
	}
}
