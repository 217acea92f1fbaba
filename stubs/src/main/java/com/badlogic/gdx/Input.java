// Stand-in for libGDX's Input (unnamed in the code): holds the input processor and hands it the view's touches and keys.
package com.badlogic.gdx;

import android.view.KeyEvent;

import android.view.MotionEvent;

public class Input {
	private InputProcessor processor;
	private boolean catchBack;
	private int x, y;

	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	public boolean isCatchBackKey() {
		return catchBack;
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/** Pointer 0 of a view touch, in screen pixels: down, drag, up (cancel counts as up). */
	public boolean touch(MotionEvent event) {
		int action = event.getActionMasked();
		int index = action == MotionEvent.ACTION_MOVE ? event.findPointerIndex(0) : event.getActionIndex();
		if (index < 0 || event.getPointerId(index) != 0)
			return true;
		x = (int) event.getX(index);
		y = (int) event.getY(index);
		if (processor == null)
			return true;
		// Each event reaches the processor at once, on the view's thread. libGDX's Android input
		// queues events and hands them over at the start of the next frame.
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			processor.touchDown(x, y, 0, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			processor.touchDragged(x, y, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			processor.touchUp(x, y, 0, 0);
			break;
		default:
			break;
		}
		return true;
	}

	/** A key press or release; returns whether the processor handled it. */
	public boolean key(KeyEvent event) {
		if (processor == null)
			return false;
		if (event.getAction() == KeyEvent.ACTION_DOWN)
			return processor.keyDown(event.getKeyCode());
		if (event.getAction() == KeyEvent.ACTION_UP)
			return processor.keyUp(event.getKeyCode());
		return false;
	}
}
