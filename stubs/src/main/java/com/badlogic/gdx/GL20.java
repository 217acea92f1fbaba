// Stand-in for libGDX's GL20 (unnamed in the code): every call is a no-op, nothing is drawn.
package com.badlogic.gdx;

public class GL20 {
	public void glClear(int mask) {
	}

	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glEnable(int cap) {
	}

	public void glDisable(int cap) {
	}

	public void glBlendFunc(int sfactor, int dfactor) {
	}

	public void glDepthFunc(int func) {
	}
}
