// Stand-in for libGDX's AsynchronousAssetLoader: getDependencies, loadAsync and loadSync; the manager calls them in
// that order.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public abstract class AsynchronousAssetLoader<T, P extends AssetLoaderParameters<T>> {
	private final FileHandleResolver resolver;

	public AsynchronousAssetLoader(FileHandleResolver resolver) {
		this.resolver = resolver;
	}

	public FileHandle resolve(String fileName) {
		return resolver.resolve(fileName);
	}

	public abstract Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, P parameter);

	/**
	 * This stub's manager calls it on the same thread just before loadSync; libGDX runs it off the
	 * rendering thread.
	 */
	public abstract void loadAsync(AssetManager manager, String fileName, FileHandle file, P parameter);

	public abstract T loadSync(AssetManager manager, String fileName, FileHandle file, P parameter);
}
