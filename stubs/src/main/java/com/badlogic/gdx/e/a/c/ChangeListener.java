// Stand-in for libGDX's scene2d ChangeListener and its ChangeEvent (never named by the game).
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.Event;
import com.badlogic.gdx.e.a.EventListener;
import com.badlogic.gdx.e.a.b_2;

public abstract class ChangeListener implements EventListener {
	public static class ChangeEvent extends Event {
	}

	@Override
	public boolean handle(Event event) {
		if (!(event instanceof ChangeEvent))
			return false;
		changed((ChangeEvent) event, event.getTarget());
		return false;
	}

	public abstract void changed(ChangeEvent event, b_2 actor);
}
