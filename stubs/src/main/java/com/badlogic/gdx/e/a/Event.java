// Stand-in for libGDX's scene2d Event (obfuscated e.a.c, a name Java cannot take here: e.a.c is a package).
package com.badlogic.gdx.e.a;

public class Event {
	j stage;
	b_2 target;
	b_2 listenerActor;
	boolean bubbles = true;
	boolean handled, stopped, cancelled;

	/** getListenerActor */
	public b_2 e() {
		return listenerActor;
	}

	public b_2 getTarget() {
		return target;
	}

	public j getStage() {
		return stage;
	}

	public void setStage(j stage) {
		this.stage = stage;
	}

	public void setTarget(b_2 target) {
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
