// Stand-in for libGDX's scene2d Actor: bounds, visibility, touchable, colour, actions,
// listeners and event firing. Drawing shows nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Actor {
	Stage stage;
	Group parent;
	final List<EventListener> listeners = new ArrayList<>();
	final List<Action> actions = new ArrayList<>();
	String name;
	protected float x, y, width, height, rotation;
	boolean visible = true, debug;
	Touchable touchable = Touchable.enabled;
	final Color color = new Color(1, 1, 1, 1);
	/** Bumped before each layout pass; preferred sizes are cached per pass. */
	public static int layoutPass;

	/** act: runs the actions */
	public void act(float delta) {
		for (Action action : new ArrayList<>(actions))
			if (actions.contains(action) && action.act(delta)) {
				actions.remove(action);
				action.setActor(null);
			}
	}

	/** draw: shows nothing */
	public void draw(Batch batch, float parentAlpha) {
	}

	public boolean remove() {
		return parent != null && parent.removeActor(this);
	}

	public boolean addListener(EventListener listener) {
		// A null listener is added here, unlike libGDX, which throws IllegalArgumentException.
		if (listeners.contains(listener))
			return false;
		listeners.add(listener);
		return true;
	}

	public boolean removeListener(EventListener listener) {
		return listeners.remove(listener);
	}

	public List<EventListener> getListeners() {
		return listeners;
	}

	public void addAction(Action action) {
		action.setActor(this);
		actions.add(action);
	}

	public void clearActions() {
		// The removed actions keep their actor, unlike libGDX, which calls setActor(null) on each
		// first.
		actions.clear();
	}

	/** Fires the event at this actor and bubbles it to the ancestors; true if it was cancelled. */
	public boolean fire(Event event) {
		if (event.stage == null)
			event.stage = getStage();
		event.target = this;
		// Only the bubbling pass runs, from the target up, while libGDX first runs a capture pass
		// from the root down.
		List<Actor> chain = new ArrayList<>();
		for (Actor a = this; a != null; a = a.parent)
			chain.add(a);
		for (Actor a : chain) {
			a.notify(event);
			if (event.stopped || !event.bubbles)
				break;
		}
		return event.cancelled;
	}

	/** Hands the event to this actor's listeners; a handled touchDown gets the touch focus. */
	public boolean notify(Event event) {
		event.listenerActor = this;
		for (EventListener listener : new ArrayList<>(listeners)) {
			if (listener.handle(event)) {
				event.handle();
				if (event instanceof InputEvent && ((InputEvent) event).type == InputEvent.Type.touchDown && event.stage != null) {
					InputEvent ie = (InputEvent) event;
					event.stage.addTouchFocus(listener, this, event.target, ie.pointer, ie.button);
				}
			}
		}
		return event.cancelled;
	}

	/** The deepest touchable, visible actor at local (x, y), or null. */
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && this.touchable != Touchable.enabled)
			return null;
		if (!visible)
			return null;
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public Stage getStage() {
		return stage;
	}

	protected void setStage(Stage stage) {
		this.stage = stage;
	}

	public Group getParent() {
		return parent;
	}

	protected void setParent(Group parent) {
		this.parent = parent;
	}

	public boolean isDescendantOf(Actor actor) {
		for (Actor a = this; a != null; a = a.parent)
			if (a == actor)
				return true;
		return false;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public Touchable getTouchable() {
		return touchable;
	}

	public void setTouchable(Touchable touchable) {
		this.touchable = touchable;
	}

	public void setPosition(float x, float y) {
		if (this.x != x || this.y != y) {
			this.x = x;
			this.y = y;
			positionChanged();
		}
	}

	protected void positionChanged() {
	}

	protected void sizeChanged() {
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setX(float x) {
		setPosition(x, y);
	}

	public void setSize(float width, float height) {
		if (this.width != width || this.height != height) {
			this.width = width;
			this.height = height;
			sizeChanged();
		}
	}

	public void setBounds(float x, float y, float width, float height) {
		setPosition(x, y);
		setSize(width, height);
	}

	public float getRotation() {
		return rotation;
	}

	/** The actor's tint; its alpha is field L. */
	public Color getColor() {
		return color;
	}

	public void setColor(Color c) {
		setColor(c.r, c.g, c.b, c.a);
	}

	public void setColor(float r, float g, float b, float a) {
		color.r = r;
		color.g = g;
		color.b = b;
		color.a = a;
	}

	public String getName() {
		return name;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public boolean getDebug() {
		return debug;
	}

	/** invalidateHierarchy: layouts are worked out afresh at each validate */
	public void invalidateHierarchy() {
	}

	/** Lays this actor out (and its children); plain actors have nothing to lay out. */
	public void validate() {
	}

	public void pack() {
		layoutPass++;
		setSize(getPrefWidth(), getPrefHeight());
		validate();
	}

	public float getPrefWidth() {
		return width;
	}

	public float getPrefHeight() {
		return height;
	}

	/** Local (x, y) to stage coordinates. */
	public float[] localToStage(float x, float y) {
		// Only adds each actor's position up the chain, while libGDX also applies rotation, scale
		// and origin.
		for (Actor a = this; a != null; a = a.parent) {
			x += a.x;
			y += a.y;
		}
		return new float[] {x, y};
	}

	/** Stage (x, y) to local coordinates. */
	public float[] stageToLocal(float x, float y) {
		// Only subtracts positions, so rotation and scale are ignored, unlike libGDX.
		for (Actor a = this; a != null; a = a.parent) {
			x -= a.x;
			y -= a.y;
		}
		return new float[] {x, y};
	}

	public Vector2 localToStageCoordinates(Vector2 v) {
		float[] p = localToStage(v.x, v.y);
		v.x = p[0];
		v.y = p[1];
		return v;
	}

	@Override
	public String toString() {
		String n = name != null ? name : getClass().getSimpleName();
		return n;
	}
}
