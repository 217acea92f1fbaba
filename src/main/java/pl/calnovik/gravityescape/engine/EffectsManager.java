/*
 * Keeps particle effects drawn from two pools, one for death bursts and one for trails, in a
 * single active list. spawnDeath and spawnTail take an effect from a pool, place it, recolour its
 * emitters and add it to the list. update advances every effect and returns finished ones to their
 * pool. render draws only the effects whose bounding box overlaps the view bounds. clear and
 * dispose return whatever is still active.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.utils.Disposable;

import java.util.Iterator;

import pl.calnovik.gravityescape.scene.ViewBounds;

/**
 * Pools death and trail particle effects. Every removal from activeEffects is paired with
 * effect.free(), and all loops walk backwards so a change at index i leaves the indices still to
 * visit untouched.
 */
public class EffectsManager implements Disposable {

    private static final String TAG = EffectsManager.class.getSimpleName();

    private ParticleEffectPool deathPool;
    private ParticleEffectPool tailPool;

    private Array<ParticleEffectPool.PooledEffect> activeEffects;

    public EffectsManager() {
        // Unordered (false), so removeIndex fills the gap with the last element instead of
        // shifting the rest; the initial capacity of 10 grows as needed.
        activeEffects = new Array<ParticleEffectPool.PooledEffect>(false, 10);

        // Both effect templates must already be loaded in the game services' AssetManager,
        // because they are fetched in this constructor.
        ParticleEffect death = Services.getGameServices().getAssetManager().get("effects/death.p", ParticleEffect.class);
        // The pool starts with capacity 1 and keeps at most 5 freed death effects; obtain builds
        // new copies of the template when none are free.
        deathPool = new ParticleEffectPool(death, 1, 5);

        ParticleEffect tail = Services.getGameServices().getAssetManager().get("effects/tail.p", ParticleEffect.class);
        // Up to 50 freed trail effects are kept for reuse.
        tailPool = new ParticleEffectPool(tail, 1, 50);
    }

    public void spawnDeath(Vector2 position, Color color) {
        ParticleEffectPool.PooledEffect effect = deathPool.obtain();
        effect.setPosition(position.x, position.y);
        for (ParticleEmitter emitter : effect.getEmitters()) {
            // Indices 0 to 2 of the tint array are the red, green and blue of the first gradient
            // stop, so only that stop changes and color.a is not used.
            emitter.getTint().getColors()[0] = color.r;
            emitter.getTint().getColors()[1] = color.g;
            emitter.getTint().getColors()[2] = color.b;
        }
        activeEffects.add(effect);
    }

    public void spawnTail(Vector2 position, Color color) {
        ParticleEffectPool.PooledEffect effect = tailPool.obtain();
        effect.setPosition(position.x, position.y);
        for (ParticleEmitter emitter : effect.getEmitters()) {
            emitter.getTint().getColors()[0] = color.r;
            emitter.getTint().getColors()[1] = color.g;
            emitter.getTint().getColors()[2] = color.b;
        }
        activeEffects.add(effect);
    }

    public void render(SpriteBatch batch, ViewBounds bounds) {
        for (int i = activeEffects.size - 1; i >= 0; i -= 1) {
            ParticleEffectPool.PooledEffect effect = activeEffects.get(i);

            // Effects outside the view are only skipped for drawing; update still advances them,
            // so they keep ageing and are freed on completion.
            if (bounds.overlapsRect(effect.getBoundingBox())) {
                effect.draw(batch);
            }
        }
    }

    public void update(float delta) {
        for (int i = activeEffects.size - 1; i >= 0; i -= 1) {
            ParticleEffectPool.PooledEffect effect = activeEffects.get(i);
            effect.update(delta);
            // isComplete is true once every emitter of the effect has finished.
            if (effect.isComplete()) {
                effect.free();
                activeEffects.removeIndex(i);
            }
        }
    }

    public void clear() {
        for (int i = activeEffects.size - 1; i >= 0; i -= 1) {
            ParticleEffectPool.PooledEffect effect = activeEffects.get(i);
            effect.free();
            activeEffects.removeIndex(i);
        }
    }

    @Override
    public void dispose() {
        // Leaves the list empty, as clear does, but walks it through the array's iterator.
        Iterator<ParticleEffectPool.PooledEffect> iterator = activeEffects.iterator();
        while (iterator.hasNext()) {
            ParticleEffectPool.PooledEffect next = iterator.next();
            next.free();
            iterator.remove();
        }
    }
}
