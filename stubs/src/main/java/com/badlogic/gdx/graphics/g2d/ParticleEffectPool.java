// Stand-in for libGDX's ParticleEffectPool: hands out copies of a template effect and takes them back.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayDeque;

public class ParticleEffectPool {
	public class PooledEffect extends ParticleEffect {
		PooledEffect(ParticleEffect effect) {
			super(effect);
		}

		/** free: back to the pool */
		public void free() {
			start();
			if (free.size() < max) free.push(this);
		}
	}

	private final ParticleEffect effect;
	private final int max;
	private final ArrayDeque<PooledEffect> free = new ArrayDeque<>();

	public ParticleEffectPool(ParticleEffect effect, int initialCapacity, int max) {
		this.effect = effect;
		this.max = max;
	}

	/** obtain: a started effect */
	public PooledEffect obtain() {
		PooledEffect pooled = free.isEmpty() ? new PooledEffect(effect) : free.pop();
		pooled.start();
		return pooled;
	}
}
