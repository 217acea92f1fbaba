package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.assets.AssetManager;

import pl.calnovik.gravityescape.engine.Services;

public class MusicLoadTask implements LoadTask
{
	private boolean loaded;

	/**
	 * The asset manager goes to the game services before run can call load.
	 */
	public MusicLoadTask(AssetManager assets)
	{
		Services.getGameServices().setAssetManager(assets);
		loaded = false;
	}

	@Override
	public void run()
	{
		MusicPreloader.preload();
		Services.getGameServices().initialize();
		loaded = true;
	}

	@Override
	public boolean isReady()
	{
		// Ready only when run has finished and the game world reports loaded.
		return loaded && Services.getGameServices().getGameWorld().isLoaded();
	}
}
