// Stand-in for libGDX's scene2d Action (never named by the game): run by its actor's act until it returns true.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor actor;

	public abstract boolean act(float delta);

	public Actor getActor() {
		return actor;
	}

	public void setActor(Actor actor) {
		this.actor = actor;
	}
}
