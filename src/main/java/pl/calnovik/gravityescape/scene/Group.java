/*
 * Collects scene objects and routes each by the interfaces it implements: Layerable ones into its
 * own LayeredRenderer, Tickable ones into the update list and Disposable ones into the dispose
 * list, so one object may land in all three. Every draw method forwards the pass's layer to that
 * renderer, which lets a Group act as a nested scene inside another renderer. update() ticks
 * children in insertion order, removes children already finished instead of ticking them, and
 * gathers this frame's removals, including those reported by nested Groups, in removedEntities.
 */
package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

import pl.calnovik.gravityescape.utils.Tickable;

public class Group implements Disposable, DebugDrawable,
		ShapeDrawable, ShapeScreenDrawable, SpriteDrawable,
		SpriteScreenDrawable, Tickable {

	protected LayeredRenderer renderer;
	protected ArrayList<Tickable> entities;
	/**
	 * Cleared at the start of each update(); callers read it through getRemovedEntities() after
	 * update returns.
	 */
	protected ArrayList<Tickable> removedEntities;
	protected ArrayList<Disposable> disposables;

	public Group(boolean debug) {
		renderer = new LayeredRenderer(debug);
		entities = new ArrayList<Tickable>();
		removedEntities = new ArrayList<Tickable>();
		disposables = new ArrayList<Disposable>();
	}

	public synchronized void add(Object o) {
		if (o instanceof Layerable) {
			renderer.register((Layerable) o);
		}
		if (o instanceof Tickable) {
			entities.add((Tickable) o);
		}
		if (o instanceof Disposable) {
			disposables.add((Disposable) o);
		}
	}

	/**
	 * Disposes o as part of removal; the renderer step needs o's layer to be unchanged since add.
	 */
	public synchronized void remove(Object o) {
		if (o instanceof Layerable) {
			renderer.unregister((Layerable) o);
		}
		if (o instanceof Tickable) {
			entities.remove(o);
		}
		if (o instanceof Disposable) {
			((Disposable) o).dispose();
			disposables.remove(o);
		}
	}

	public synchronized void clearAll() {
		// Calls dispose() on every Disposable before any list is emptied; the renderer is cleared last.
		for (Disposable disposable : disposables) {
			disposable.dispose();
		}
		disposables.clear();
		entities.clear();
		renderer.clear();
	}

	public ArrayList<Tickable> getRemovedEntities() {
		return removedEntities;
	}

	@Override
	public void drawDebug(ShapeRenderer renderer, int layer, ViewBounds bounds) {
		this.renderer.drawDebugLayers(renderer, layer, bounds);
	}

	@Override
	public void drawShape(ShapeRenderer renderer, int layer, ViewBounds bounds) {
		this.renderer.drawShapes(renderer, layer, bounds);
	}

	@Override
	public void drawShapeScreen(ShapeRenderer renderer, int layer,
			ViewBounds bounds) {
		this.renderer.drawShapeScreens(renderer, layer, bounds);
	}

	@Override
	public void drawSprite(SpriteBatch batch, ShaderProgram shader, int layer,
			ViewBounds bounds) {
		renderer.drawSprites(batch, shader, layer, bounds);
	}

	@Override
	public void drawSpriteScreen(SpriteBatch batch, int layer, ViewBounds bounds) {
		renderer.drawSpriteScreens(batch, layer, bounds);
	}

	@Override
	public int getLayer() {
		// -1 makes an enclosing LayeredRenderer call this Group on every layer pass; it then draws
		// its own members of that layer.
		return -1;
	}

	@Override
	public boolean isVisibleIn(ViewBounds bounds) {
		// Always true, so culling is left to each member's own isVisibleIn.
		return true;
	}

	@Override
	public void update(float delta) {
		removedEntities.clear();
		Iterator<Tickable> iterator = entities.iterator();
		while (iterator.hasNext()) {
			Tickable t = iterator.next();
			if (t instanceof Group) {
				// Read before t.update(delta) below, so removals inside a nested Group surface
				// here one update later.
				removedEntities.addAll(((Group) t).getRemovedEntities());
			}
			if (t.isFinished()) {
				removedEntities.add(t);
				// Must precede remove(t): removing through the iterator keeps it valid, and the
				// entities.remove inside remove(t) then finds nothing. remove(t) still unregisters
				// t and calls dispose() where applicable.
				iterator.remove();
				remove(t);
				continue;
			}
			t.update(delta);
		}
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public synchronized void dispose() {
		clearAll();
	}
}
