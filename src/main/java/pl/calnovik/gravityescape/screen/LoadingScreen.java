/*
 * Shows a splash image while game assets load, then switches to the main menu. show loads the
 * splash and spinner textures synchronously, queues the game assets on a second AssetManager and
 * starts the fade-in. render advances that manager every frame. Once it holds everything, render
 * plays a silent sound and runs loader on a new thread. Once the fade-in has also ended and loader
 * reports ready, it sets linear filtering on the game atlas and starts the fade-out. A
 * LoadingState field orders these phases, and the end of the fade-out sets MainMenuScreen.
 */
package pl.calnovik.gravityescape.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.physics.box2d.World;

import aurelienribon.tweenengine.TweenManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import pl.calnovik.gravityescape.AssetsPaths;
import pl.calnovik.gravityescape.GameSettings;
import pl.calnovik.gravityescape.GeneralAssetsPaths;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.screens.MainMenuScreen;
import pl.calnovik.gravityescape.utils.FrameLimiter;
import pl.calnovik.gravityescape.game.graphics.FontFactory;
import pl.calnovik.gravityescape.game.graphics.ModelBuilder;
import pl.calnovik.gravityescape.game.loading.DataFile;
import pl.calnovik.gravityescape.game.loading.DataAssetLoader;
import pl.calnovik.gravityescape.game.loading.LevelModelLoader;
import pl.calnovik.gravityescape.game.loading.LevelModelParameters;
import pl.calnovik.gravityescape.game.loading.MusicLoadTask;
import pl.calnovik.gravityescape.game.loading.MusicPreloader;
import pl.calnovik.gravityescape.game.loading.ShaderLoader;
import pl.calnovik.gravityescape.persistence.FilePaths;
import pl.calnovik.gravityescape.ui.effects.FadeTransition;
import pl.calnovik.gravityescape.ui.effects.LoadingSpinner;

public class LoadingScreen implements Screen {
    private static final String TAG = LoadingScreen.class.getSimpleName();

    /**
     * Holds only the splash and spinner textures and is disposed in disposeResources.
     */
    private AssetManager splashAssets;
    /**
     * Created and filled by registerLoaders; render polls it with update().
     */
    private AssetManager gameAssets;
    /**
     * Shares gameAssets. It is started on its own thread once that manager finishes, and isReady
     * gates the fade-out.
     */
    private MusicLoadTask loader;
    private SpriteBatch batch;
    private FadeTransition splash;
    private LoadingSpinner loadingIndicator;
    private TweenManager tweenManager;
    /**
     * Ensures the loader thread is started just once.
     */
    private boolean loadingStarted;
    private LoadingState state;
    private FrameLimiter fpsLimiter;

    @Override
    public void show() {
        Gdx.app.debug(TAG, "show");
        splashAssets = new AssetManager();
        splashAssets.load("images/splash.jpg", Texture.class);
        splashAssets.load("images/loading.png", Texture.class);
        // update() only starts loading. finishLoading below blocks until both textures are ready,
        // since they are used straight away.
        splashAssets.update();
        // Creates gameAssets, which must exist before the first render because render calls
        // gameAssets.update() unchecked.
        registerLoaders();
        Services.getMusic().setFolder(MusicPreloader.EMPTY_PATH);
        batch = new SpriteBatch();
        tweenManager = new TweenManager();
        loadingStarted = false;

        splashAssets.finishLoading();
        splash = new FadeTransition(splashAssets.get("images/splash.jpg", Texture.class));
        // A half-second fade. render moves to FADE_IN_ENDED once splash.isFinished().
        splash.fadeIn(tweenManager, 0.5f);
        state = LoadingState.DURING_FADE_IN;

        loadingIndicator = new LoadingSpinner(tweenManager,
                splashAssets.get("images/loading.png", Texture.class));
        Preferences options = Gdx.app.getPreferences("Options");
        fpsLimiter = new FrameLimiter();
        fpsLimiter.setEnabled(options.getBoolean("fpsLimiterOn"));
        // Making sure that all tweens have started.
        tweenManager.update(Float.MIN_VALUE);
    }

    @Override
    public void render(float delta) {
        fpsLimiter.limit();

        // update() returns true once everything queued is loaded. The first such frame starts
        // loader, and only later frames can reach the fade-out branch.
        if (gameAssets.update() && !loadingStarted) {
            // get throws if "sounds/silence.mp3" was not among the loaded assets.
            gameAssets.get("sounds/silence.mp3", Sound.class).play();
            new Thread(loader).start();
            loadingStarted = true;
        } else if (state == LoadingState.FADE_IN_ENDED && loadingStarted
                && loader.isReady()) {
            Iterator<?> textures = Services.getGameServices().getAssetManager()
                    .get("images/atlases/game.atlas", TextureAtlas.class).getTextures().iterator();
            while (textures.hasNext()) {
                ((Texture) textures.next()).setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }
            splash.fadeOut(tweenManager, 0.5f);
            state = LoadingState.DURING_FADE_OUT;
        }

        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
        Gdx.gl.glClear(16384);

        batch.begin();
        splash.setRegion(batch);
        loadingIndicator.setRegion(batch);
        batch.end();

        // isFinished is checked after the tween update, so the state advances in the same frame
        // the fade completes.
        tweenManager.update(delta);
        if (splash.isFinished()) {
            switch (state) {
            case DURING_FADE_IN:
                state = LoadingState.FADE_IN_ENDED;
                splash.markStarted();
                break;
            case DURING_FADE_OUT:
                state = LoadingState.FADE_OUT_ENDED;
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen(true));
                break;
            case FADE_OUT_ENDED:
                break; // Nothing to do here.
            default:
                throw new RuntimeException("Nieoczekiwany stan: " + state);
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        Gdx.app.debug(TAG, "resize " + width + " x " + height);
        // The projection uses window pixels, so the splash and spinner are laid out in screen
        // pixels.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
        splash.fitToScreen(width, height);
        loadingIndicator.layout(width, height);
    }

    @Override
    public void pause() {
        Gdx.app.debug(TAG, "pause");
    }

    @Override
    public void resume() {
        Gdx.app.debug(TAG, "resume");
    }

    @Override
    public void hide() {
        Gdx.app.debug(TAG, "hide");
        disposeResources();
    }

    public void disposeResources() {
        Gdx.app.debug(TAG, "dispose");
        batch.dispose();
        splashAssets.dispose();
        System.gc();
    }

    private void registerLoaders() {
        boolean lowRes = GameSettings.isLowRes();

        gameAssets = new AssetManager();
        loader = new MusicLoadTask(gameAssets);
        // Custom loaders are registered before anything is queued, because AssetManager.load
        // throws for a type that has no loader.
        gameAssets.setLoader(DataFile.class,
                new DataAssetLoader(new InternalFileHandleResolver()));
        gameAssets.setLoader(String.class,
                new ShaderLoader(new InternalFileHandleResolver()));
        // FontFactory assets go through LevelModelLoader, which is what lets queueFonts pass
        // LevelModelParameters.
        gameAssets.setLoader(FontFactory.class,
                new LevelModelLoader(new InternalFileHandleResolver()));
        new World(new Vector2(), true).dispose();
        queueAssetClasses();
        queueEffects();
        queueFonts(lowRes);
    }

    private void queueAssetClasses() {
        queueAssetClass(GeneralAssetsPaths.class);
        queueAssetClass(AssetsPaths.TextureAtlases.class);
        queueAssetClass(AssetsPaths.I18NBundles.class);
        queueAssetClass(AssetsPaths.Strings.class);
        queueAssetClass(AssetsPaths.Sounds.class);
    }

    /**
     * Each class must offer a static no-argument getAssetsClass() that returns the asset type, and
     * each public field must be a static String path. Every path is queued with that type; for
     * example, a Sound type and a field "sounds/a.mp3" queue that file as a Sound.
     */
    private void queueAssetClass(Class<?> containingClass) {
        try {
            Class<?> assetClass = (Class<?>) containingClass.getMethod("getAssetsClass").invoke(null);
            Field[] fields = containingClass.getFields();
            for (Field f : fields) {
                String assetPath = (String) f.get(null);
                gameAssets.load(assetPath, assetClass);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private void queueEffects() {
        ParticleEffectLoader.ParticleEffectParameter param = new ParticleEffectLoader.ParticleEffectParameter();
        // atlasFile is set to the game atlas path for both effects.
        param.atlasFile = "images/atlases/game.atlas";
        // Both effects share one parameter object, so they resolve their images from the same
        // atlas.
        gameAssets.load("effects/death.p", ParticleEffect.class, param);
        gameAssets.load("effects/tail.p", ParticleEffect.class, param);
    }

    private void queueFonts(boolean lowRes) {
        LevelModelParameters param = new LevelModelParameters();
        param.sizes = new int[3];
        param.sizes[0] = 32;
        param.sizes[1] = 54;
        param.sizes[2] = 96;
        param.pageSizes = new int[3];
        param.pageSizes[0] = 384;
        param.pageSizes[1] = 480;
        param.pageSizes[2] = 896;
        // On low-res devices, or when the stored ModelBuilder version differs from the current
        // one, cached is set, the current version is stored and local "generated-fonts/" is
        // deleted. On low-res devices this therefore happens on every load.
        boolean fontChanged = ModelBuilder.getStoredVersion() != ModelBuilder.getCurrentVersion();
        if (lowRes || fontChanged) {
            param.cached = true;
            ModelBuilder.storeCurrentVersion();
            FilePaths.deleteLocal("generated-fonts/");
        }
        // Queued under FontFactory.class, so it is read by the LevelModelLoader that
        // registerLoaders set up.
        gameAssets.load("fonts/CaviarDreams.ttf", FontFactory.class, param);
    }

}
