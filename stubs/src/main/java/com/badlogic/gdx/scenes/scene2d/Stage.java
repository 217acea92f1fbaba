// Stand-in for libGDX's scene2d Stage: root group, viewport mapping of screen to stage
// coordinates, hit tests, input events with touch/keyboard focus. Drawing shows nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.List;

public class Stage implements InputProcessor {
	private final Viewport viewport;
	private final Object batch;
	private final Group root = new Group();
	private final List<TouchFocus> touchFocuses = new ArrayList<>();
	private Actor keyboardFocus, scrollFocus;

	static final class TouchFocus {
		EventListener listener;
		Actor listenerActor, target;
		int pointer, button;
	}

	public Stage(Viewport viewport) {
		// No batch is made here, unlike libGDX, whose one-argument constructor creates and owns a
		// SpriteBatch.
		this(viewport, null);
	}

	public Stage(Viewport viewport, Batch batch) {
		this.viewport = viewport;
		this.batch = batch;
		root.setStage(this);
		if (Gdx.graphics != null)
			viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
	}

	public void setDebugAll(boolean debug) {
		root.setDebugAll(debug);
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public Viewport getViewport() {
		return viewport;
	}

	public void act(float delta) {
		root.act(delta);
	}

	/** draw: lays the actors out and walks them; shows nothing */
	public void draw() {
		if (!root.visible)
			return;
		Actor.layoutPass++;
		root.validate();
		root.draw(batch instanceof Batch ? (Batch) batch : null, 1);
	}

	public void dispose() {
		cancelTouchFocus();
		root.clearChildren();
	}

	/** getWidth (world units) */
	public float getWidth() {
		return viewport.getWorldWidth();
	}

	/** getHeight (world units) */
	public float getHeight() {
		return viewport.getWorldHeight();
	}

	public Group getRoot() {
		return root;
	}

	public Actor getKeyboardFocus() {
		return keyboardFocus;
	}

	public boolean setKeyboardFocus(Actor actor) {
		// The focus is always set and true is returned. libGDX fires focus events to the old and
		// new actors and keeps the old focus if one is cancelled.
		keyboardFocus = actor;
		return true;
	}

	public Actor getScrollFocus() {
		return scrollFocus;
	}

	public boolean setScrollFocus(Actor actor) {
		// As with keyboard focus, no focus events are fired and the change cannot be cancelled,
		// unlike libGDX.
		scrollFocus = actor;
		return true;
	}

	/** The topmost actor at stage (x, y), after laying the actors out. */
	public Actor hit(float stageX, float stageY, boolean touchable) {
		Actor.layoutPass++;
		root.validate();
		return root.hit(stageX - root.x, stageY - root.y, touchable);
	}

	/** Screen pixels (y down) to stage coordinates, through the viewport. */
	public Vector2 screenToStageCoordinates(Vector2 screen) {
		return viewport.unproject(screen);
	}

	/** Stage coordinates to screen pixels (y down), through the viewport. */
	public Vector2 stageToScreenCoordinates(Vector2 stage) {
		viewport.project(stage);
		// When Gdx.graphics is null, this falls back to the viewport's top edge. libGDX always
		// uses Gdx.graphics.getHeight().
		int screenHeight = Gdx.graphics != null ? Gdx.graphics.getHeight() : viewport.getScreenY() + viewport.getScreenHeight();
		stage.y = screenHeight - stage.y;
		return stage;
	}

	private InputEvent event(InputEvent.Type type) {
		InputEvent event = new InputEvent();
		event.stage = this;
		event.type = type;
		return event;
	}

	private boolean fireAt(Actor target, InputEvent event) {
		if (target == null)
			target = root;
		target.fire(event);
		return event.handled;
	}

	@Override
	public boolean keyDown(int keyCode) {
		InputEvent event = event(InputEvent.Type.keyDown);
		event.keyCode = keyCode;
		return fireAt(keyboardFocus, event);
	}

	@Override
	public boolean keyUp(int keyCode) {
		InputEvent event = event(InputEvent.Type.keyUp);
		event.keyCode = keyCode;
		return fireAt(keyboardFocus, event);
	}

	@Override
	public boolean keyTyped(char character) {
		InputEvent event = event(InputEvent.Type.keyTyped);
		event.character = character;
		return fireAt(keyboardFocus, event);
	}

	/** touchDown: to the actor hit, whose handling listeners get the touch focus */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// There is no check that the point lies inside the viewport's screen area. libGDX returns
		// false for touches outside it.
		Vector2 c = screenToStageCoordinates(new Vector2(screenX, screenY));
		InputEvent event = event(InputEvent.Type.touchDown);
		event.stageX = c.x;
		event.stageY = c.y;
		event.pointer = pointer;
		event.button = button;
		Actor target = hit(c.x, c.y, true);
		if (target == null) {
			if (root.touchable != Touchable.enabled)
				return false;
			target = root;
		}
		target.fire(event);
		return event.handled;
	}

	/** touchUp: to the listeners holding the touch focus of that pointer */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Vector2 c = screenToStageCoordinates(new Vector2(screenX, screenY));
		return toFocus(InputEvent.Type.touchUp, c.x, c.y, pointer, button, true);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		Vector2 c = screenToStageCoordinates(new Vector2(screenX, screenY));
		return toFocus(InputEvent.Type.touchDragged, c.x, c.y, pointer, -1, false);
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		Vector2 c = screenToStageCoordinates(new Vector2(screenX, screenY));
		InputEvent event = event(InputEvent.Type.mouseMoved);
		event.stageX = c.x;
		event.stageY = c.y;
		// Unlike libGDX's mouseMoved, no enter or exit events are fired for the actor under the
		// pointer.
		return fireAt(hit(c.x, c.y, true), event);
	}

	@Override
	public boolean scrolled(int amount) {
		InputEvent event = event(InputEvent.Type.scrolled);
		event.scrollAmount = amount;
		return fireAt(scrollFocus, event);
	}

	private boolean toFocus(InputEvent.Type type, float x, float y, int pointer, int button, boolean release) {
		InputEvent event = event(type);
		event.stageX = x;
		event.stageY = y;
		event.pointer = pointer;
		event.button = button;
		for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
			if (focus.pointer != pointer || (release && focus.button != button))
				continue;
			if (release ? !touchFocuses.remove(focus) : !touchFocuses.contains(focus))
				continue;
			event.target = focus.target;
			event.listenerActor = focus.listenerActor;
			if (focus.listener.handle(event))
				event.handle();
		}
		return event.handled;
	}

	public void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
		TouchFocus focus = new TouchFocus();
		focus.listener = listener;
		focus.listenerActor = listenerActor;
		focus.target = target;
		focus.pointer = pointer;
		focus.button = button;
		touchFocuses.add(focus);
	}

	/** Sends a cancelling touchUp to every touch focus whose listener actor is the given one (null: all). */
	public void cancelTouchFocus(Actor listenerActor) {
		for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
			if (listenerActor != null && focus.listenerActor != listenerActor)
				continue;
			if (!touchFocuses.remove(focus))
				continue;
			InputEvent event = event(InputEvent.Type.touchUp);
			event.stageX = event.stageY = Integer.MIN_VALUE;
			event.pointer = focus.pointer;
			event.button = focus.button;
			event.target = focus.target;
			event.listenerActor = focus.listenerActor;
			focus.listener.handle(event);
		}
	}

	public void cancelTouchFocus() {
		cancelTouchFocus(null);
	}

	void actorRemoved(Actor actor) {
		cancelTouchFocus(actor);
		if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor))
			keyboardFocus = null;
		if (scrollFocus != null && scrollFocus.isDescendantOf(actor))
			scrollFocus = null;
	}
}
