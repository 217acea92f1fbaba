// Stand-in for libGDX's scene2d Stage (obfuscated name j): root group, viewport mapping of screen to stage
// coordinates, hit tests, input events with touch/keyboard focus. Drawing shows nothing.
package com.badlogic.gdx.e.a;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;

public class j implements InputProcessor {
	private final Viewport viewport;
	private final Object batch;
	private final Group root = new Group();
	private final List<TouchFocus> touchFocuses = new ArrayList<>();
	private b_2 keyboardFocus, scrollFocus;

	static final class TouchFocus {
		EventListener listener;
		b_2 listenerActor, target;
		int pointer, button;
	}

	public j(Viewport viewport) {
		this(viewport, null);
	}

	public j(Viewport viewport, com.badlogic.gdx.graphics.g2d.Batch batch) {
		this.viewport = viewport;
		this.batch = batch;
		root.setStage(this);
		if (com.badlogic.gdx.h.b != null)
			viewport.a(com.badlogic.gdx.h.b.a(), com.badlogic.gdx.h.b.b(), true);
	}

	/** setDebugAll */
	public void a(boolean debug) {
		root.setDebugAll(debug);
	}

	public void setDebugAll(boolean debug) {
		a(debug);
	}

	/** addActor */
	public void b(b_2 actor) {
		root.addActor(actor);
	}

	public void addActor(b_2 actor) {
		b(actor);
	}

	/** getViewport */
	public Viewport h() {
		return viewport;
	}

	/** act */
	public void a(float delta) {
		root.a(delta);
	}

	public void act(float delta) {
		a(delta);
	}

	/** draw: lays the actors out and walks them; shows nothing */
	public void a() {
		if (!root.visible)
			return;
		b_2.layoutPass++;
		root.validate();
		root.draw(batch instanceof com.badlogic.gdx.graphics.g2d.d ? (com.badlogic.gdx.graphics.g2d.d) batch : null, 1);
	}

	public void draw() {
		a();
	}

	/** dispose */
	public void c() {
		cancelTouchFocus();
		root.clearChildren();
	}

	/** getWidth (world units) */
	public float i() {
		return viewport.b();
	}

	/** getHeight (world units) */
	public float j() {
		return viewport.c();
	}

	public float getWidth() {
		return i();
	}

	public float getHeight() {
		return j();
	}

	public Group getRoot() {
		return root;
	}

	public b_2 getKeyboardFocus() {
		return keyboardFocus;
	}

	public boolean setKeyboardFocus(b_2 actor) {
		keyboardFocus = actor;
		return true;
	}

	public b_2 getScrollFocus() {
		return scrollFocus;
	}

	public boolean setScrollFocus(b_2 actor) {
		scrollFocus = actor;
		return true;
	}

	/** The topmost actor at stage (x, y), after laying the actors out. */
	public b_2 hit(float stageX, float stageY, boolean touchable) {
		b_2.layoutPass++;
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
		int screenHeight = com.badlogic.gdx.h.b != null ? com.badlogic.gdx.h.b.b() : viewport.e() + viewport.g();
		stage.e = screenHeight - stage.e;
		return stage;
	}

	private f event(f.Type type) {
		f event = new f();
		event.stage = this;
		event.type = type;
		return event;
	}

	private boolean fireAt(b_2 target, f event) {
		if (target == null)
			target = root;
		target.fire(event);
		return event.handled;
	}

	/** keyDown */
	@Override
	public boolean a(int keyCode) {
		f event = event(f.Type.keyDown);
		event.keyCode = keyCode;
		return fireAt(keyboardFocus, event);
	}

	/** keyUp */
	@Override
	public boolean b(int keyCode) {
		f event = event(f.Type.keyUp);
		event.keyCode = keyCode;
		return fireAt(keyboardFocus, event);
	}

	@Override
	public boolean keyTyped(char character) {
		f event = event(f.Type.keyTyped);
		event.character = character;
		return fireAt(keyboardFocus, event);
	}

	/** touchDown: to the actor hit, whose handling listeners get the touch focus */
	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		Vector2 c = screenToStageCoordinates(new Vector2(screenX, screenY));
		f event = event(f.Type.touchDown);
		event.stageX = c.d;
		event.stageY = c.e;
		event.pointer = pointer;
		event.button = button;
		b_2 target = hit(c.d, c.e, true);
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
	public boolean b(int screenX, int screenY, int pointer, int button) {
		Vector2 c = screenToStageCoordinates(new Vector2(screenX, screenY));
		return toFocus(f.Type.touchUp, c.d, c.e, pointer, button, true);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		Vector2 c = screenToStageCoordinates(new Vector2(screenX, screenY));
		return toFocus(f.Type.touchDragged, c.d, c.e, pointer, -1, false);
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		Vector2 c = screenToStageCoordinates(new Vector2(screenX, screenY));
		f event = event(f.Type.mouseMoved);
		event.stageX = c.d;
		event.stageY = c.e;
		return fireAt(hit(c.d, c.e, true), event);
	}

	/** scrolled */
	@Override
	public boolean c(int amount) {
		f event = event(f.Type.scrolled);
		event.scrollAmount = amount;
		return fireAt(scrollFocus, event);
	}

	private boolean toFocus(f.Type type, float x, float y, int pointer, int button, boolean release) {
		f event = event(type);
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

	public void addTouchFocus(EventListener listener, b_2 listenerActor, b_2 target, int pointer, int button) {
		TouchFocus focus = new TouchFocus();
		focus.listener = listener;
		focus.listenerActor = listenerActor;
		focus.target = target;
		focus.pointer = pointer;
		focus.button = button;
		touchFocuses.add(focus);
	}

	/** Sends a cancelling touchUp to every touch focus whose listener actor is the given one (null: all). */
	public void cancelTouchFocus(b_2 listenerActor) {
		for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
			if (listenerActor != null && focus.listenerActor != listenerActor)
				continue;
			if (!touchFocuses.remove(focus))
				continue;
			f event = event(f.Type.touchUp);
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

	void actorRemoved(b_2 actor) {
		cancelTouchFocus(actor);
		if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor))
			keyboardFocus = null;
		if (scrollFocus != null && scrollFocus.isDescendantOf(actor))
			scrollFocus = null;
	}
}
