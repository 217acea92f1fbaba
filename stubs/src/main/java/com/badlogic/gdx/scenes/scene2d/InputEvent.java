// Stand-in for libGDX's scene2d InputEvent.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends Event {
	/**
	 * Unlike libGDX's InputEvent.Type, there are no enter or exit types.
	 */
	public enum Type {
		touchDown, touchUp, touchDragged, mouseMoved, scrolled, keyDown, keyUp, keyTyped
	}

	Type type;
	float stageX, stageY;
	int pointer, button, keyCode, scrollAmount;
	char character;

	public Type getType() {
		return type;
	}

	public int getButton() {
		return button;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public boolean isTouchFocusCancel() {
		return stageX == Integer.MIN_VALUE || stageY == Integer.MIN_VALUE;
	}
}
