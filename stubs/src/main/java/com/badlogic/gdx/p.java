// Stand-in for libGDX's InputMultiplexer (obfuscated name p): hands each event to its processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class p implements InputProcessor {
	private final List<q> processors = new ArrayList<q>();

	public p(q... processors) {
		for (q processor : processors)
			if (processor != null)
				this.processors.add(processor);
	}

	@Override
	public boolean a(int keycode) {
		for (q p : processors)
			if (p.a(keycode))
				return true;
		return false;
	}

	@Override
	public boolean b(int keycode) {
		for (q p : processors)
			if (p.b(keycode))
				return true;
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		for (q p : processors)
			if (p.keyTyped(character))
				return true;
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		for (q p : processors)
			if (p.a(screenX, screenY, pointer, button))
				return true;
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		for (q p : processors)
			if (p.b(screenX, screenY, pointer, button))
				return true;
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		for (q p : processors)
			if (p.touchDragged(screenX, screenY, pointer))
				return true;
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		for (q p : processors)
			if (p.mouseMoved(screenX, screenY))
				return true;
		return false;
	}

	@Override
	public boolean c(int amount) {
		for (q p : processors)
			if (p.c(amount))
				return true;
		return false;
	}
}
