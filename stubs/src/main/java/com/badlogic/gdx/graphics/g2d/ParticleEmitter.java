// Stand-in for libGDX's ParticleEmitter: the values read from a .p emitter block; no particles are simulated or drawn.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import java.util.Map;

public class ParticleEmitter {
	/** Stand-in for ParticleEmitter.GradientColorValue: the tint colours (r,g,b per key). */
	public static class GradientColorValue {
		private float[] colors = {1, 1, 1};

		public float[] getColors() {
			return colors;
		}
	}

	public String name;
	public final List<String> imagePaths = new ArrayList<>();
	public final List<TextureAtlas.AtlasRegion> sprites = new ArrayList<>();
	/** "Section.key" -> value, as written in the file */
	final Map<String, String> values = new HashMap<>();
	private final GradientColorValue tint = new GradientColorValue();

	public ParticleEmitter() {
	}

	public ParticleEmitter(ParticleEmitter emitter) {
		name = emitter.name;
		imagePaths.addAll(emitter.imagePaths);
		sprites.addAll(emitter.sprites);
		values.putAll(emitter.values);
		tint.colors = emitter.tint.colors.clone();
	}

	/** Called once the block is read: fills the tint from its colours. */
	void loaded() {
		int count = (int) value("Tint.colorsCount", 0);
		if (count > 0) {
			tint.colors = new float[count];
			for (int i = 0; i < count; i++) tint.colors[i] = value("Tint.colors" + i, 1);
		}
	}

	float value(String key, float fallback) {
		String v = values.get(key);
		if (v == null) return fallback;
		if (v.equals("true") || v.equals("false")) return v.equals("true") ? 1 : 0;
		try {
			return Float.parseFloat(v);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	boolean isContinuous() {
		return value("Options.continuous", 0) == 1;
	}

	/** Seconds from start until the last particle has died: delay + duration + longest life. */
	float lifetime() {
		float delay = value("Delay.active", 0) == 1 ? value("Delay.lowMax", value("Delay.lowMin", 0)) : 0;
		float duration = Math.max(value("Duration.lowMin", 0), value("Duration.lowMax", 0));
		float life = Math.max(value("Life.lowMax", 0), value("Life.highMax", 0));
		return (delay + duration + life) / 1000f;
	}

	public GradientColorValue getTint() {
		return tint;
	}

	public String getName() {
		return name;
	}
}
