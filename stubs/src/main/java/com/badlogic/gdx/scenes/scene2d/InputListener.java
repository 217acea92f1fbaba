// Stand-in for libGDX's scene2d InputListener (never named by the game): sorts input events into callbacks
// with coordinates local to the listener's actor.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener implements EventListener {
	@Override
	public boolean handle(Event e) {
		if (!(e instanceof InputEvent))
			return false;
		InputEvent event = (InputEvent) e;
		// There are no enter or exit cases, so none of the enter/exit callbacks that libGDX's
		// InputListener has.
		switch (event.type) {
		case keyDown:
			return keyDown(event, event.keyCode);
		case keyUp:
			return keyUp(event, event.keyCode);
		case keyTyped:
			return keyTyped(event, event.character);
		default:
		}
		float[] p = event.listenerActor.stageToLocal(event.stageX, event.stageY);
		switch (event.type) {
		case touchDown:
			return touchDown(event, p[0], p[1], event.pointer, event.button);
		case touchUp:
			touchUp(event, p[0], p[1], event.pointer, event.button);
			return true;
		case touchDragged:
			touchDragged(event, p[0], p[1], event.pointer);
			return true;
		case mouseMoved:
			return mouseMoved(event, p[0], p[1]);
		case scrolled:
			return scrolled(event, p[0], p[1], event.scrollAmount);
		default:
			return false;
		}
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	}

	public void touchDragged(InputEvent event, float x, float y, int pointer) {
	}

	public boolean mouseMoved(InputEvent event, float x, float y) {
		return false;
	}

	public boolean scrolled(InputEvent event, float x, float y, int amount) {
		return false;
	}

	public boolean keyDown(InputEvent event, int keycode) {
		return false;
	}

	public boolean keyUp(InputEvent event, int keycode) {
		return false;
	}

	public boolean keyTyped(InputEvent event, char character) {
		return false;
	}
}
