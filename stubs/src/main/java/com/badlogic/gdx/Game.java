// Stand-in for libGDX's Game (real name).
package com.badlogic.gdx;

public abstract class Game extends g {
	public void setScreen(Screen next) {
		a(next);
	}
}
