// Stand-in for libGDX's scene2d ClickListener. A touchUp over the actor after a
// touchDown calls clicked once.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * No tap count, hover tracking, visual press delay or button setter, unlike libGDX's, so button
 * stays 0 (the left button there).
 */
public class ClickListener extends InputListener {
	private float tapSquareSize = 14, touchDownX = -1, touchDownY = -1;
	private int pressedPointer = -1, pressedButton = -1, button;
	private boolean pressed, cancelled;

	public ClickListener() {
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (pressed)
			return false;
		if (pointer == 0 && this.button != -1 && button != this.button)
			return false;
		pressed = true;
		pressedPointer = pointer;
		pressedButton = button;
		touchDownX = x;
		touchDownY = y;
		return true;
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		if (pointer != pressedPointer || cancelled)
			return;
		pressed = isOver(event.getListenerActor(), x, y);
		if (!pressed)
			touchDownX = touchDownY = -1;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (pointer != pressedPointer)
			return;
		if (!cancelled) {
			boolean over = isOver(event.getListenerActor(), x, y);
			if (over && pointer == 0 && this.button != -1 && button != this.button)
				over = false;
			if (over)
				clicked(event, x, y);
		}
		pressed = false;
		pressedPointer = -1;
		pressedButton = -1;
		cancelled = false;
	}

	public void clicked(InputEvent event, float x, float y) {
	}

	public boolean isOver(Actor actor, float x, float y) {
		Actor hit = actor.hit(x, y, true);
		if (hit == null || !hit.isDescendantOf(actor))
			return inTapSquare(x, y);
		return true;
	}

	public boolean inTapSquare(float x, float y) {
		if (touchDownX == -1 && touchDownY == -1)
			return false;
		return Math.abs(x - touchDownX) < tapSquareSize && Math.abs(y - touchDownY) < tapSquareSize;
	}

	public void cancel() {
		if (pressedPointer == -1)
			return;
		cancelled = true;
		pressed = false;
	}

	public boolean isPressed() {
		return pressed;
	}

	public int getButton() {
		return button;
	}
}
