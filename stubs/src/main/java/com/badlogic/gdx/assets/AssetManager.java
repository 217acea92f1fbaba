// Stand-in for libGDX's AssetManager. Loads queued assets one per update,
// dependencies first, each through its loader: getDependencies, loadAsync, loadSync.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import com.badlogic.gdx.utils.I18NBundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class AssetManager implements Disposable {
	private static final class Entry {
		final String fileName;
		Object asset;
		int refs;
		final List<AssetDescriptor> dependencies = new ArrayList<AssetDescriptor>();

		Entry(String fileName) {
			this.fileName = fileName;
		}
	}

	private final Map<String, Entry> loaded = new LinkedHashMap<String, Entry>();
	private final ArrayDeque<AssetDescriptor> queue = new ArrayDeque<AssetDescriptor>();
	private final Map<Class<?>, AsynchronousAssetLoader> loaders = new HashMap<Class<?>, AsynchronousAssetLoader>();

	public AssetManager() {
		this(new InternalFileHandleResolver());
	}

	public AssetManager(FileHandleResolver resolver) {
		// Only these six types get loaders. libGDX's manager also registers others, such as
		// BitmapFont, Pixmap and Skin, so loading those types here throws "No loader for type".
		for (Class<?> type : new Class<?>[] { Texture.class, TextureAtlas.class, Sound.class, Music.class, I18NBundle.class })
			loaders.put(type, new Builtin(resolver, type));
		loaders.put(ParticleEffect.class, new ParticleEffectLoader(resolver));
	}

	private static String key(String fileName, Class<?> type) {
		return type.getName() + "|" + fileName.replace('\\', '/');
	}

	public synchronized void setLoader(Class<?> type, AsynchronousAssetLoader<?, ?> loader) {
		loaders.put(type, loader);
	}

	public synchronized void load(String fileName, Class<?> type) {
		queue.add(new AssetDescriptor(fileName, type));
	}

	public synchronized void load(String fileName, Class<?> type, AssetLoaderParameters<?> parameter) {
		queue.add(new AssetDescriptor(fileName, type, parameter));
	}

	/** Loads the next queued asset; true once the queue is empty. */
	public synchronized boolean update() {
		// One queued asset, with its dependencies, is loaded whole per call on the calling thread.
		// libGDX's manager runs loadAsync on a background executor and may spread one asset over
		// several updates.
		AssetDescriptor next = queue.poll();
		if (next != null)
			load(next);
		return queue.isEmpty();
	}

	public synchronized void finishLoading() {
		while (!update()) {
		}
	}

	public synchronized <T> T get(String fileName, Class<T> type) {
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
	public synchronized void dispose() {
		queue.clear();
		for (Entry entry : loaded.values())
			dispose(entry.asset);
		loaded.clear();
	}

	private static void dispose(Object asset) {
		if (asset instanceof Disposable)
			((Disposable) asset).dispose();
	}

	private Object load(AssetDescriptor descriptor) {
		// The key joins type and name, so one file queued under two types is loaded twice.
		// libGDX's manager throws for a name that is already loaded with a different type.
		String key = key(descriptor.fileName, descriptor.type);
		Entry entry = loaded.get(key);
		if (entry != null) {
			entry.refs++;
			return entry.asset;
		}
		AsynchronousAssetLoader loader = loaders.get(descriptor.type);
		if (loader == null)
			throw new RuntimeException("No loader for type: " + descriptor.type.getSimpleName());
		FileHandle file = loader.resolve(descriptor.fileName);
		entry = new Entry(descriptor.fileName);
		Array<AssetDescriptor> dependencies = loader.getDependencies(descriptor.fileName, file, descriptor.params);
		if (dependencies != null)
			for (AssetDescriptor dependency : dependencies) {
				load(dependency);
				entry.dependencies.add(dependency);
			}
		loader.loadAsync(this, descriptor.fileName, file, descriptor.params);
		entry.asset = loader.loadSync(this, descriptor.fileName, file, descriptor.params);
		entry.refs = 1;
		loaded.put(key, entry);
		return entry.asset;
	}

	/** The built-in loaders: Texture, TextureAtlas, Sound, Music and I18NBundle (the file name without ".properties"). */
	private static final class Builtin extends AsynchronousAssetLoader<Object, AssetLoaderParameters<Object>> {
		private final Class<?> type;

		Builtin(FileHandleResolver resolver, Class<?> type) {
			super(resolver);
			this.type = type;
		}

		@Override
		public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<Object> parameter) {
			return null;
		}

		@Override
		public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<Object> parameter) {
		}

		@Override
		public Object loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<Object> parameter) {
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
