// Stand-in for libGDX's scene2d InputEvent (obfuscated name f).
package com.badlogic.gdx.e.a;

public class f extends Event {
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

	public void setType(Type type) {
		this.type = type;
	}

	public float getStageX() {
		return stageX;
	}

	public float getStageY() {
		return stageY;
	}

	public void setStagePosition(float x, float y) {
		stageX = x;
		stageY = y;
	}

	public int getPointer() {
		return pointer;
	}

	public int getButton() {
		return button;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public char getCharacter() {
		return character;
	}

	public boolean isTouchFocusCancel() {
		return stageX == Integer.MIN_VALUE || stageY == Integer.MIN_VALUE;
	}
}
