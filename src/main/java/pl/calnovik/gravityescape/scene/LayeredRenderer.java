/*
 * Sorts Layerables into one map per drawing kind, keyed by layer, and draws them pass by pass.
 * register files an object under every kind it implements, so one object can sit in several maps,
 * and it rejects layers above 6. drawAll walks layers 0 to 6 and on each draws world shapes, world
 * sprites inside their batch, screen sprites inside the screen batch, screen shapes, then debug
 * shapes. Each draw method draws the given layer's set first and the layer -1 set second.
 */
package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import pl.calnovik.gravityescape.GameSettings;
import pl.calnovik.gravityescape.engine.Services;

public class LayeredRenderer {

    /**
     * Maps a layer to its members; a set is created on first registration and stays in the map
     * when emptied.
     */
    private final HashMap<Integer, Set<SpriteDrawable>> sprites;
    private final HashMap<Integer, Set<ShapeDrawable>> shapes;
    private final HashMap<Integer, Set<SpriteScreenDrawable>> spriteScreens;
    private final HashMap<Integer, Set<ShapeScreenDrawable>> shapeScreens;
    private final HashMap<Integer, Set<DebugDrawable>> debugs;

    /**
     * Only switches on the Services.getProfiler() start/stop calls around each pass; debug drawing is
     * gated by GameSettings.debugDraw.
     */
    private final boolean debugEnabled;

    public LayeredRenderer(boolean debugEnabled) {
        sprites = new HashMap<Integer, Set<SpriteDrawable>>();
        shapes = new HashMap<Integer, Set<ShapeDrawable>>();
        spriteScreens = new HashMap<Integer, Set<SpriteScreenDrawable>>();
        shapeScreens = new HashMap<Integer, Set<ShapeScreenDrawable>>();
        debugs = new HashMap<Integer, Set<DebugDrawable>>();
        this.debugEnabled = debugEnabled;
    }

    public void register(Layerable layerable) {
        // Only the upper bound is checked; a layer below -1 registers, but drawAll never reaches
        // it because it visits 0 to 6 and -1.
        if (layerable.getLayer() > 6) {
            throw new RuntimeException("Zbyt duza liczba w getLayer() " + layerable.getLayer() + " > " + 6);
        }
        if (layerable instanceof SpriteDrawable) {
            addToLayer(layerable, sprites);
        }
        if (layerable instanceof ShapeDrawable) {
            addToLayer(layerable, shapes);
        }
        if (layerable instanceof SpriteScreenDrawable) {
            addToLayer(layerable, spriteScreens);
        }
        if (layerable instanceof ShapeScreenDrawable) {
            addToLayer(layerable, shapeScreens);
        }
        if (layerable instanceof DebugDrawable) {
            addToLayer(layerable, debugs);
        }
    }

    /**
     * getLayer() is called again here and in removeFromLayer, so it must return the same value
     * from register to unregister or the object is looked up in the wrong set.
     */
    private <C> void addToLayer(Layerable layerable, HashMap<Integer, Set<C>> map) {
        Set<C> layerSet = map.get(layerable.getLayer());
        if (layerSet == null) {
            // HashSet gives members of one layer no defined draw order, and registering the same
            // object twice keeps one entry.
            layerSet = new HashSet<C>();
            map.put(layerable.getLayer(), layerSet);
        }
        // Unchecked cast; it holds because register passes only the map whose interface layerable
        // was just tested for.
        layerSet.add((C) layerable);
    }

    public void unregister(Layerable layerable) {
        if (layerable instanceof SpriteDrawable) {
            removeFromLayer(layerable, sprites);
        }
        if (layerable instanceof ShapeDrawable) {
            removeFromLayer(layerable, shapes);
        }
        if (layerable instanceof SpriteScreenDrawable) {
            removeFromLayer(layerable, spriteScreens);
        }
        if (layerable instanceof ShapeScreenDrawable) {
            removeFromLayer(layerable, shapeScreens);
        }
        if (layerable instanceof DebugDrawable) {
            removeFromLayer(layerable, debugs);
        }
    }

    private <C> void removeFromLayer(Layerable layerable, HashMap<Integer, Set<C>> map) {
        // Requires the layer's set to exist; for an object whose layer was never registered,
        // map.get returns null and this throws NullPointerException.
        map.get(layerable.getLayer()).remove(layerable);
    }

    /**
     * Members are dropped without being disposed; Group.clearAll disposes them before calling
     * this.
     */
    public void clear() {
        sprites.clear();
        shapes.clear();
        spriteScreens.clear();
        shapeScreens.clear();
        debugs.clear();
    }

    public void drawAll(ViewBounds spriteBounds, ViewBounds screenBounds, SpriteBatch spriteBatch,
                        ShaderProgram spriteShader, ShapeRenderer shapeRenderer, SpriteBatch screenBatch,
                        ShapeRenderer screenShapeRenderer, ShapeRenderer debugShapeRenderer) {
        // Layers form the outer loop, so everything on layer 2 covers everything on layer 1, and
        // within a pass the calls below set which kind is on top; each batch is begun and ended
        // seven times per call.
        for (int i = 0; i <= 6; i++) {
            // Runs outside the spriteBatch.begin()/end() pair, as do screen shapes and debug.
            drawShapes(shapeRenderer, i, spriteBounds);
            spriteBatch.begin();
            drawSprites(spriteBatch, spriteShader, i, spriteBounds);
            spriteBatch.end();
            screenBatch.begin();
            drawSpriteScreens(screenBatch, i, screenBounds);
            screenBatch.end();
            drawShapeScreens(screenShapeRenderer, i, screenBounds);
            // Debug shapes use the world bounds, not the screen bounds.
            drawDebugLayers(debugShapeRenderer, i, spriteBounds);
        }
    }

    public void drawSprites(SpriteBatch batch, ShaderProgram shader, int layer, ViewBounds bounds) {
        // The profiler section spans both the layer set and the -1 set.
        if (debugEnabled) {
            Services.getProfiler().start("SpriteDrawable");
        }
        Iterator<SpriteDrawable> it = iteratorForLayer(layer, sprites);
        // it is null when this layer never had a member; a member that registers or unregisters on
        // the set being walked makes the HashSet iterator throw ConcurrentModificationException.
        while (it != null && it.hasNext()) {
            SpriteDrawable sprite = it.next();
            if (sprite.isVisibleIn(bounds)) {
                sprite.drawSprite(batch, shader, layer, bounds);
            }
        }
        // Layer -1 members receive the current pass number, e.g. a Group at -1 gets 3 on the
        // fourth drawAll pass and draws its own layer-3 members.
        it = iteratorForBackground(sprites);
        while (it != null && it.hasNext()) {
            SpriteDrawable sprite = it.next();
            if (sprite.isVisibleIn(bounds)) {
                sprite.drawSprite(batch, shader, layer, bounds);
            }
        }
        if (debugEnabled) {
            Services.getProfiler().stop("SpriteDrawable");
        }
    }

    /**
     * Same two-step walk as drawSprites, called by drawAll outside any batch.
     */
    public void drawShapes(ShapeRenderer renderer, int layer, ViewBounds bounds) {
        if (debugEnabled) {
            Services.getProfiler().start("ShapeDrawable");
        }
        Iterator<ShapeDrawable> it = iteratorForLayer(layer, shapes);
        while (it != null && it.hasNext()) {
            ShapeDrawable shape = it.next();
            if (shape.isVisibleIn(bounds)) {
                shape.drawShape(renderer, layer, bounds);
            }
        }
        it = iteratorForBackground(shapes);
        while (it != null && it.hasNext()) {
            ShapeDrawable shape = it.next();
            if (shape.isVisibleIn(bounds)) {
                shape.drawShape(renderer, layer, bounds);
            }
        }
        if (debugEnabled) {
            Services.getProfiler().stop("ShapeDrawable");
        }
    }

    /**
     * Same walk as drawSprites; drawAll passes the screen batch and screen bounds.
     */
    public void drawSpriteScreens(SpriteBatch batch, int layer, ViewBounds bounds) {
        if (debugEnabled) {
            Services.getProfiler().start("SpriteScreenDrawable");
        }
        Iterator<SpriteScreenDrawable> it = iteratorForLayer(layer, spriteScreens);
        while (it != null && it.hasNext()) {
            SpriteScreenDrawable sprite = it.next();
            if (sprite.isVisibleIn(bounds)) {
                sprite.drawSpriteScreen(batch, layer, bounds);
            }
        }
        it = iteratorForBackground(spriteScreens);
        while (it != null && it.hasNext()) {
            SpriteScreenDrawable sprite = it.next();
            if (sprite.isVisibleIn(bounds)) {
                sprite.drawSpriteScreen(batch, layer, bounds);
            }
        }
        if (debugEnabled) {
            Services.getProfiler().stop("SpriteScreenDrawable");
        }
    }

    /**
     * Same walk, for screen-space shapes with the screen bounds.
     */
    public void drawShapeScreens(ShapeRenderer renderer, int layer, ViewBounds bounds) {
        if (debugEnabled) {
            Services.getProfiler().start("ShapeScreenDrawable");
        }
        Iterator<ShapeScreenDrawable> it = iteratorForLayer(layer, shapeScreens);
        while (it != null && it.hasNext()) {
            ShapeScreenDrawable shape = it.next();
            if (shape.isVisibleIn(bounds)) {
                shape.drawShapeScreen(renderer, layer, bounds);
            }
        }
        it = iteratorForBackground(shapeScreens);
        while (it != null && it.hasNext()) {
            ShapeScreenDrawable shape = it.next();
            if (shape.isVisibleIn(bounds)) {
                shape.drawShapeScreen(renderer, layer, bounds);
            }
        }
        if (debugEnabled) {
            Services.getProfiler().stop("ShapeScreenDrawable");
        }
    }

    public void drawDebugLayers(ShapeRenderer renderer, int layer, ViewBounds bounds) {
        if (debugEnabled) {
            Services.getProfiler().start("DebugDrawable");
        }
        // debugDraw is read on each call, so a toggle applies to the next pass; the profiler
        // section is still recorded while it is off.
        if (GameSettings.debugDraw) {
            Iterator<DebugDrawable> it = iteratorForLayer(layer, debugs);
            while (it != null && it.hasNext()) {
                DebugDrawable debug = it.next();
                if (debug.isVisibleIn(bounds)) {
                    debug.drawDebug(renderer, layer, bounds);
                }
            }
            it = iteratorForBackground(debugs);
            while (it != null && it.hasNext()) {
                DebugDrawable debug = it.next();
                if (debug.isVisibleIn(bounds)) {
                    debug.drawDebug(renderer, layer, bounds);
                }
            }
        }
        if (debugEnabled) {
            Services.getProfiler().stop("DebugDrawable");
        }
    }

    /**
     * Returns null rather than an empty iterator when the layer has no set; each caller tests it
     * != null.
     */
    private <C> Iterator<C> iteratorForLayer(int layer, HashMap<Integer, Set<C>> map) {
        Set<C> layerSet = map.get(layer);
        return (layerSet != null ? layerSet.iterator() : null);
    }

    // Entries registered on layer -1 are drawn on every layer
    private <C> Iterator<C> iteratorForBackground(HashMap<Integer, Set<C>> map) {
        Set<C> layerSet = map.get(-1);
        return (layerSet != null ? layerSet.iterator() : null);
    }
}
