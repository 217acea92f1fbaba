package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.assets.AssetManager;

import pl.calnovik.gravityescape.engine.Services;

public class MusicLoadTask implements LoadTask
{
	private boolean loaded;

	/**
	 * The asset manager goes to the physics service before run can call load.
	 */
	public MusicLoadTask(AssetManager assets)
	{
		Services.getPhysics().setAssetManager(assets);
		loaded = false;
	}

	@Override
	public void run()
	{
		MusicPreloader.preload();
		Services.getPhysics().initialize();
		loaded = true;
	}

	@Override
	public boolean isReady()
	{
		// Ready only when run has finished and the physics loader reports loaded.
		return loaded && Services.getPhysics().getResourceLoader().isLoaded();
	}
}
