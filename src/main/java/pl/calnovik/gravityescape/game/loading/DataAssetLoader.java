package pl.calnovik.gravityescape.game.loading;

public class DataAssetLoader extends com.badlogic.gdx.a.a.b_2<DataFile, DataLoaderParameters>
{
	private DataFile data;

	public DataAssetLoader(com.badlogic.gdx.a.a.h resolver)
	{
		super(resolver);
	}

	/**
	 * The DataFile built here waits in a field until the next method hands it over.
	 */
	@Override
	public void a(com.badlogic.gdx.a.f assetManager, String path, com.badlogic.gdx.c.a_2 file, DataLoaderParameters parameter)
	{
		data = new DataFile(file);
	}

	@Override
	public DataFile b(com.badlogic.gdx.a.f assetManager, String path, com.badlogic.gdx.c.a_2 file, DataLoaderParameters parameter)
	{
		// A single field carries the result, so one instance serves one load at a time; clearing
		// drops the reference.
		DataFile data = this.data;
		this.data = null;
		return data;
	}

	@Override
	public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.a_2> a(String fileName, com.badlogic.gdx.c.a_2 file, DataLoaderParameters parameter)
	{
		return null;
	}
}
