// Stand-in for libGDX's scene2d Group (never named by the game): an actor holding children, last added on top.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Group extends Actor {
	final List<Actor> children = new ArrayList<>();

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : new ArrayList<>(children))
			if (child.parent == this)
				child.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (Actor child : new ArrayList<>(children))
			if (child.visible)
				child.draw(batch, parentAlpha * color.a);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && this.touchable == Touchable.disabled)
			return null;
		if (!visible)
			return null;
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			// Only the child's position is subtracted, while libGDX's parentToLocalCoordinates
			// also undoes rotation and scale.
			Actor hit = child.hit(x - child.x, y - child.y, touchable);
			if (hit != null)
				return hit;
		}
		return super.hit(x, y, touchable);
	}

	@Override
	public void validate() {
		for (Actor child : new ArrayList<>(children))
			child.validate();
	}

	public void addActor(Actor actor) {
		addActorAt(children.size(), actor);
	}

	public void addActorAt(int index, Actor actor) {
		if (actor.parent != null) {
			if (actor.parent == this && children.indexOf(actor) < index)
				index--;
			actor.parent.removeActor(actor);
		}
		children.add(Math.min(index, children.size()), actor);
		actor.setParent(this);
		actor.setStage(stage);
		childrenChanged();
	}

	public boolean removeActor(Actor actor) {
		if (!children.remove(actor))
			return false;
		if (stage != null)
			stage.actorRemoved(actor);
		actor.setParent(null);
		actor.setStage(null);
		childrenChanged();
		return true;
	}

	public void clearChildren() {
		for (Actor child : new ArrayList<>(children))
			removeActor(child);
	}

	protected void childrenChanged() {
	}

	/** The children, first added first (drawn below the later ones). */
	public List<Actor> getChildren() {
		// Returns a read-only view, while libGDX hands out its own SnapshotArray, which callers
		// can change.
		return Collections.unmodifiableList(children);
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		for (Actor child : children)
			child.setStage(stage);
	}

	public void setDebugAll(boolean debug) {
		setDebug(debug);
		for (Actor child : children)
			if (child instanceof Group)
				((Group) child).setDebugAll(debug);
			else
				child.setDebug(debug);
	}
}
