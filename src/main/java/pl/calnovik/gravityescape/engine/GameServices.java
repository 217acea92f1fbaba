/*
 * Creates and hands out the game's world, renderer and input, holds the asset manager and a skin
 * built from the game atlas, and disposes them together. initialize builds the objects and calls
 * Services.createAll. loadLevel and reloadResources then reload the renderer batches and the HUD
 * from the asset manager and clear the profiler's timers; loadLevel also binds input to both HUD
 * stages.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

import pl.calnovik.gravityescape.GameInput;
import pl.calnovik.gravityescape.GameScreen2;
import pl.calnovik.gravityescape.MainRenderer;

/** Trzyma główne serwisy gry i je udostępnia. */
public class GameServices implements Disposable {

    private static final String tag = GameServices.class.getSimpleName();

    private volatile AssetManager assetManager;
    private Skin gameAtlas;

    private GameInput input;
    private MainRenderer renderer;
    private GameScreen2 gameWorld;


    protected GameServices() {}

    public synchronized void initialize() {
        // The asset manager is passed as it stands now, so setAssetManager should come first for
        // the world to get a non-null one.
        gameWorld = new GameScreen2(assetManager);
        renderer = new MainRenderer(gameWorld);
        input = new GameInput();

        Services.createAll();
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public synchronized void setAssetManager(AssetManager assetManager) {
        this.assetManager = assetManager;

        Services.getSounds().setAssetManager(assetManager);
    }

    public Skin getGameAtlas() {
        // Built once on first call; the game atlas must already be loaded in the asset manager by
        // then.
        if (gameAtlas == null)
            gameAtlas = new Skin(assetManager.get("images/atlases/game.atlas", TextureAtlas.class));

        return gameAtlas;
    }

    public GameInput getInput() {
        return input;
    }

    public MainRenderer getRenderer() {
        return renderer;
    }

    public GameScreen2 getGameWorld() {
        return gameWorld;
    }

    /**
     * Does the same as reloadResources, plus binding the input to the stage and the HUD stage.
     * Timers are cleared last.
     */
    public void loadLevel() {
        renderer.loadBatches(assetManager);

        // Passes the gameAtlas field directly, so getGameAtlas must have run before for the HUD to
        // get a skin.
        gameWorld.getHud().initialize(assetManager, gameAtlas);
        input.bind(gameWorld.getHud().getStage(), gameWorld.getHud().getHudStage());

        Services.getProfiler().clear();
    }

    public void reloadResources() {
        renderer.loadBatches(assetManager);

        gameWorld.getHud().initialize(assetManager, gameAtlas);

        Services.getProfiler().clear();
    }

    @Override
    public void dispose() {
        Gdx.app.debug(tag, "dispose");

        if (renderer != null)
            renderer.dispose();

        if (gameWorld != null)
            gameWorld.dispose();

        if (gameAtlas != null)
            gameAtlas.dispose();

        if (assetManager != null)
            assetManager.dispose();

        if (input != null)
            input.dispose();
    }

}
