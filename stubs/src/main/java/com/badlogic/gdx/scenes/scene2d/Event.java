// Stand-in for libGDX's scene2d Event.
package com.badlogic.gdx.scenes.scene2d;

public class Event {
	Stage stage;
	Actor target;
	Actor listenerActor;
	boolean bubbles = true;
	boolean handled, stopped, cancelled;

	public Actor getListenerActor() {
		return listenerActor;
	}

	public Actor getTarget() {
		return target;
	}

	public Stage getStage() {
		return stage;
	}

	public void setStage(Stage stage) {
		this.stage = stage;
	}

	public void setTarget(Actor target) {
		this.target = target;
	}

	public void handle() {
		handled = true;
	}

	public void stop() {
		stopped = true;
	}

	public void cancel() {
		cancelled = true;
		stopped = true;
		handled = true;
	}
}
