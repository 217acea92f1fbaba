/*
 * Runs a level. show starts the banner ad, switches music to this screen's folder, reads the
 * frame-limiter option and loads the level. It then fetches the renderer, world and input from the
 * game services. Each frame waits in the limiter, then updates input, then the world, and draws
 * the world, so input applied this frame is reflected in what gets drawn. hide hides the banner
 * and frees the world's map and cutscene.
 */
package pl.calnovik.gravityescape.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;

import com.badlogic.gdx.graphics.profiling.GLProfiler;

import pl.calnovik.gravityescape.GameInput;
import pl.calnovik.gravityescape.GameScreen2;
import pl.calnovik.gravityescape.GameSettings;
import pl.calnovik.gravityescape.MainRenderer;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.utils.FrameLimiter;
import pl.calnovik.gravityescape.observer.Observable;

public class GameScreen implements Screen {
    private static final String TAG = GameScreen.class.getSimpleName();

    private final String screenName;

    private MainRenderer renderer;
    private GameScreen2 world;
    private GameInput hud;
    private FrameLimiter fpsLimiter;

    public GameScreen(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public void show() {
        Gdx.app.debug(TAG, "show");
        Services.getAds().getAdController().showBanner();
        Services.getMusic().setFolder(screenName);

        // A missing "fpsLimiterOn" key reads as false in libGDX preferences, which leaves the
        // limiter off.
        Preferences options = Gdx.app.getPreferences("Options");
        fpsLimiter = new FrameLimiter();
        fpsLimiter.setEnabled(options.getBoolean("fpsLimiterOn"));

        if (GameSettings.DEBUG) {
            GLProfiler.enable();
        }

        // The level is loaded before its renderer, world and input are fetched.
        Services.getGameServices().loadLevel();
        renderer = Services.getGameServices().getRenderer();
        world = Services.getGameServices().getGameWorld();
        hud = Services.getGameServices().getInput();
    }

    @Override
    public void render(float delta) {
        // Time spent waiting in the limiter is profiled under "sleep", apart from update and
        // drawing.
        Services.getProfiler().start("sleep");
        fpsLimiter.limit();
        Services.getProfiler().stop("sleep");
        // Input is updated before the world so that this frame's world update sees it.
        hud.update(delta);
        world.update(delta);
        renderer.render(delta, world);
    }

    @Override
    public void resize(int width, int height) {
        Gdx.app.debug(TAG, "resize " + width + " x " + height);
        renderer.resize(width, height);
        world.getHud().resize(width, height);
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

        Observable adListener = Services.getAds().getAdController();
        if (adListener != null) {
            adListener.hideBanner();
        }

        disposeResources();
    }

    public void disposeResources() {
        Gdx.app.debug(TAG, "dispose");
        world.disposeMap();
        world.disposeCutscene();
        // System.gc only asks for a collection, and the JVM may ignore it.
        System.gc();
    }
}
