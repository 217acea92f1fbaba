/*
 * Loads a DataFile asynchronously for the libGDX AssetManager. loadAsync builds the DataFile from
 * the file handle off the render thread, then loadSync hands it back. The data field carries the
 * object between the two calls, so one loader instance handles one load at a time.
 */
package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class DataAssetLoader extends AsynchronousAssetLoader<DataFile, DataLoaderParameters>
{
	/**
	 * Holds the result between loadAsync and loadSync, and is null otherwise.
	 */
	private DataFile data;

	public DataAssetLoader(FileHandleResolver resolver)
	{
		super(resolver);
	}

	@Override
	public void loadAsync(AssetManager assetManager, String path, FileHandle file, DataLoaderParameters parameter)
	{
		data = new DataFile(file);
	}

	@Override
	public DataFile loadSync(AssetManager assetManager, String path, FileHandle file, DataLoaderParameters parameter)
	{
		DataFile data = this.data;
		// Clearing the field drops the loader's reference once the manager owns the asset.
		this.data = null;
		return data;
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, DataLoaderParameters parameter)
	{
		// Null tells the AssetManager this asset has no dependencies to load first.
		return null;
	}
}
