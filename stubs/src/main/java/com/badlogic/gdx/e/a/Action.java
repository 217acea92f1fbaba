// Stand-in for libGDX's scene2d Action (never named by the game): run by its actor's act until it returns true.
package com.badlogic.gdx.e.a;

public abstract class Action {
	protected b_2 actor;

	public abstract boolean act(float delta);

	public b_2 getActor() {
		return actor;
	}

	public void setActor(b_2 actor) {
		this.actor = actor;
	}
}
