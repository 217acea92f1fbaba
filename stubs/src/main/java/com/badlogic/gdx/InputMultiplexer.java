// Stand-in for libGDX's InputMultiplexer: hands each event to its processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;

import java.util.List;

public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<InputProcessor>();

	public InputMultiplexer(InputProcessor... processors) {
		// Nulls are skipped here. libGDX's constructor adds every processor it is given, so a null
		// there fails at the first event.
		for (InputProcessor processor : processors)
			if (processor != null)
				this.processors.add(processor);
	}

	@Override
	public boolean keyDown(int keycode) {
		for (InputProcessor p : processors)
			if (p.keyDown(keycode))
				return true;
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		for (InputProcessor p : processors)
			if (p.keyUp(keycode))
				return true;
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		for (InputProcessor p : processors)
			if (p.keyTyped(character))
				return true;
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : processors)
			if (p.touchDown(screenX, screenY, pointer, button))
				return true;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : processors)
			if (p.touchUp(screenX, screenY, pointer, button))
				return true;
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		for (InputProcessor p : processors)
			if (p.touchDragged(screenX, screenY, pointer))
				return true;
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		for (InputProcessor p : processors)
			if (p.mouseMoved(screenX, screenY))
				return true;
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		for (InputProcessor p : processors)
			if (p.scrolled(amount))
				return true;
		return false;
	}
}
