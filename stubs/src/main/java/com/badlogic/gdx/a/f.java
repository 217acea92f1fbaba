// Stand-in for libGDX's AssetManager (obfuscated name a.f; the real name extends it). Loads queued assets one per update,
// dependencies first, each through its loader: getDependencies, loadAsync, loadSync. The name pairs TextureAtlas/an,
// I18NBundle/l, Sound/b.c and Texture/s are one asset type.
package com.badlogic.gdx.a;

import com.badlogic.gdx.a.a.b_2;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class f implements com.badlogic.gdx.utils.h {
	private static final class Entry {
		final String fileName;
		Object asset;
		int refs;
		final List<a_2> dependencies = new ArrayList<a_2>();

		Entry(String fileName) {
			this.fileName = fileName;
		}
	}

	private final Map<String, Entry> loaded = new LinkedHashMap<String, Entry>();
	private final ArrayDeque<a_2> queue = new ArrayDeque<a_2>();
	private final Map<Class<?>, b_2> loaders = new HashMap<Class<?>, b_2>();

	public f() {
		this(new com.badlogic.gdx.a.a.a.a_2());
	}

	public f(com.badlogic.gdx.a.a.h resolver) {
		for (Class<?> type : new Class<?>[] { Texture.class, TextureAtlas.class, Sound.class, Music.class, I18NBundle.class })
			loaders.put(type, new Builtin(resolver, type));
		loaders.put(ParticleEffect.class, new ParticleEffectLoader(resolver));
	}

	private static Class<?> canonical(Class<?> type) {
		if (type == com.badlogic.gdx.graphics.s.class)
			return Texture.class;
		if (type == com.badlogic.gdx.graphics.g2d.an.class)
			return TextureAtlas.class;
		if (type == com.badlogic.gdx.b.c.class)
			return Sound.class;
		if (type == com.badlogic.gdx.utils.l.class)
			return I18NBundle.class;
		return type;
	}

	private static String key(String fileName, Class<?> type) {
		return canonical(type).getName() + "|" + fileName.replace('\\', '/');
	}

	public synchronized void setLoader(Class<?> type, b_2<?, ?> loader) {
		loaders.put(canonical(type), loader);
	}

	public synchronized void b(String fileName, Class<?> type) {
		queue.add(new a_2(fileName, type));
	}

	public synchronized void load(String fileName, Class<?> type, c<?> parameter) {
		queue.add(new a_2(fileName, type, parameter));
	}

	/** Loads the next queued asset; true once the queue is empty. */
	public synchronized boolean a() {
		a_2 next = queue.poll();
		if (next != null)
			load(next);
		return queue.isEmpty();
	}

	public synchronized void b() {
		while (!a()) {
		}
	}

	public synchronized <T> T a(String fileName, Class<T> type) {
		Entry entry = loaded.get(key(fileName, type));
		if (entry == null)
			throw new RuntimeException("Asset not loaded: " + fileName);
		return (T) entry.asset;
	}

	public synchronized boolean isLoaded(String fileName) {
		for (Entry entry : loaded.values())
			if (entry.fileName.equals(fileName))
				return true;
		return false;
	}

	@Override
	public synchronized void c() {
		queue.clear();
		for (Entry entry : loaded.values())
			dispose(entry.asset);
		loaded.clear();
	}

	private static void dispose(Object asset) {
		if (asset instanceof com.badlogic.gdx.utils.h)
			((com.badlogic.gdx.utils.h) asset).c();
	}

	private Object load(a_2 descriptor) {
		String key = key(descriptor.fileName, descriptor.type);
		Entry entry = loaded.get(key);
		if (entry != null) {
			entry.refs++;
			return entry.asset;
		}
		b_2 loader = loaders.get(canonical(descriptor.type));
		if (loader == null)
			throw new RuntimeException("No loader for type: " + descriptor.type.getSimpleName());
		com.badlogic.gdx.c.a_2 file = loader.resolve(descriptor.fileName);
		entry = new Entry(descriptor.fileName);
		com.badlogic.gdx.utils.a_2<a_2> dependencies = loader.a(descriptor.fileName, file, descriptor.params);
		if (dependencies != null)
			for (a_2 dependency : dependencies) {
				load(dependency);
				entry.dependencies.add(dependency);
			}
		loader.a(this, descriptor.fileName, file, descriptor.params);
		entry.asset = loader.b(this, descriptor.fileName, file, descriptor.params);
		entry.refs = 1;
		loaded.put(key, entry);
		return entry.asset;
	}

	/** The built-in loaders: Texture, TextureAtlas, Sound, Music and I18NBundle (the file name without ".properties"). */
	private static final class Builtin extends b_2<Object, c<Object>> {
		private final Class<?> type;

		Builtin(com.badlogic.gdx.a.a.h resolver, Class<?> type) {
			super(resolver);
			this.type = type;
		}

		@Override
		public com.badlogic.gdx.utils.a_2<a_2> a(String fileName, com.badlogic.gdx.c.a_2 file, c<Object> parameter) {
			return null;
		}

		@Override
		public void a(f manager, String fileName, com.badlogic.gdx.c.a_2 file, c<Object> parameter) {
		}

		@Override
		public Object b(f manager, String fileName, com.badlogic.gdx.c.a_2 file, c<Object> parameter) {
			if (type == Texture.class)
				return new Texture(file);
			if (type == TextureAtlas.class)
				return new TextureAtlas(file);
			if (type == Sound.class)
				return new Sound(file);
			if (type == Music.class)
				return new Music(file);
			return I18NBundle.createBundle(file, Locale.getDefault());
		}
	}
}
