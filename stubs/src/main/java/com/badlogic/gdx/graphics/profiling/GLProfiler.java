// Stand-in for libGDX's GLProfiler (old static API): counters stay 0, nothing is drawn through GL here.
package com.badlogic.gdx.graphics.profiling;

import com.badlogic.gdx.utils.FloatCounter;

public class GLProfiler {
	private static boolean enabled;
	/** calls */
	public static int b;
	/** textureBindings */
	public static int c_3;
	/** drawCalls */
	public static int d;
	/** shaderSwitches */
	public static int e;
	/** vertexCount */
	public static final FloatCounter f = new FloatCounter(0);

	/** enable */
	public static void a() {
		enabled = true;
	}

	/** reset */
	public static void c() {
		b = c_3 = d = e = 0;
		f.reset();
	}
}
