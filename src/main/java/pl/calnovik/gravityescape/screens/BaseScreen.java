package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.I18NBundle;

import com.badlogic.gdx.utils.viewport.FitViewport;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import pl.calnovik.gravityescape.GameSettings;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.utils.FrameLimiter;
import pl.calnovik.gravityescape.game.graphics.FontFactory;
import pl.calnovik.gravityescape.ui.effects.ActorAccessor;

/**
 * Klasa bazowa ekranów. Zapewnia: <br>
 * 1. Zasoby takie jak skin i fonty <br>
 * 2. Overlay do płynnego przechodzenia <br>
 * 3. FPS Limiter 
 */
public abstract class BaseScreen implements Screen {

    /**
     * Tag passed with every lifecycle call made by this class.
     */
    private static final String tag = BaseScreen.class.getSimpleName();

    /** Pomocnicza klasa do tłumaczeń */
    private static I18NBundle strings;
    
    /** Zasoby przekazywane do podklasy */
    private SpriteBatch spriteBatch;
    Stage stage;

    /** Czcionki tworzone dla aktualnego ekranu */
    private BitmapFont fontSmall;
    private BitmapFont fontMedium;
    private BitmapFont fontLarge;
    
    /** Overlay używany do płynnego przechodzenia */
    private Table overlay;

    private TweenManager tweenManager;

    private FrameLimiter fpsLimiter;

    private final FontFactory fontFactory;
    private final Skin gameAtlas;


    /**
     * The font factory and atlas are fetched once per instance and kept across show and hide.
     * Everything else is recreated in show().
     */
    public BaseScreen(String assetName) {
        
        this.fontFactory = Services.getGameServices().getAssetManager().get(assetName, FontFactory.class);
        this.gameAtlas = Services.getGameServices().getGameAtlas();
        
    }

    /**
     * Only the first call loads the bundle; later calls return the same instance.
     */
    public static I18NBundle getStrings() {
        if (strings == null)
            strings = Services.getGameServices().getAssetManager().get("i18n/GameStrings", I18NBundle.class);

        return strings;
    }
    
    public static String translate(String key, Object... args) {
        return getStrings().format(key, args);
    }

    @Override
    public void show() {
        Gdx.app.debug(tag, "show");

        Services.getSounds().stopAll();

        spriteBatch = new SpriteBatch();

        // The viewport is built with a fixed 1280 x 720, and the three font sizes below are
        // computed from this stage.
        stage = new ScreenStage(this, new FitViewport(1280, 720), spriteBatch);

        // Tworzymy czcionki pod ten konkretny ekran
        float viewWidth = stage.getViewport().getScreenWidth();
        float viewHeight = stage.getViewport().getScreenHeight();

        // Fonts are created again on every show, using sizes 32, 54 and 96.
        fontSmall = fontFactory.createFont(32, viewWidth, viewHeight);
        fontMedium = fontFactory.createFont(54, viewWidth, viewHeight);
        fontLarge = fontFactory.createFont(96, viewWidth, viewHeight);

        Gdx.input.setInputProcessor(stage);

        overlay = new Table();
        overlay.setFillParent(true);
        stage.addActor(overlay);

        tweenManager = new TweenManager();

        Preferences options = Gdx.app.getPreferences("Options");

        fpsLimiter = new FrameLimiter();
        fpsLimiter.setEnabled(options.getBoolean("fpsLimiterOn"));

        stage.setDebugAll(GameSettings.debugEnabled);
    }

    @Override
    public void render(float deltaTime) {
        // Clears to opaque black before anything is drawn this frame.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        // GL_COLOR_BUFFER_BIT
        Gdx.gl.glClear(16384);

        // Called every frame, even when the limiter is disabled; setEnabled in show() decides whether
        // it has any effect.
        fpsLimiter.limit();

        stage.act(deltaTime);
        stage.draw();

        // Tweens advance by the same deltaTime as the stage, so fadeIn and fadeOut only progress
        // while render runs.
        tweenManager.update(deltaTime);
    }

    @Override
    public void resize(int width, int height) {
        Gdx.app.debug(tag, "resize " + width + " x " + height);
        stage.getViewport().update(width, height, true);

        overlay.invalidateHierarchy();
    }

    @Override
    public void pause() {
        Gdx.app.debug(tag, "pause");
    }

    @Override
    public void resume() {
        Gdx.app.debug(tag, "resume");
    }

    @Override
    public void hide() {
        Gdx.app.debug(tag, "hide");

        Gdx.input.setInputProcessor(null);
        // After hide, the stage and batch are disposed, so show() must run again before the next
        // render.
        releaseResources();
    }

    /**
     * Disposes only the batch and the stage made in show(). The fonts, overlay and tween manager are
     * not touched here.
     */
    public void releaseResources() {
        Gdx.app.debug(tag, "dispose");

        stage.dispose();
        spriteBatch.dispose();

        // Only a request; the JVM is free to ignore it.
        System.gc();
    }

    public Table getOverlay() {
        return overlay;
    }

    public Skin getGameAtlas() {
        return gameAtlas;
    }

    public BitmapFont getFontSmall() {
        return fontSmall;
    }

    public BitmapFont getFontMedium() {
        return fontMedium;
    }

    public BitmapFont getFontLarge() {
        return fontLarge;
    }

    public TweenManager getTweenManager() {
        return tweenManager;
    }

    public Stage getStage() {
        return stage;
    }

    public FrameLimiter getFpsLimiter() {
        return fpsLimiter;
    }

    /**
     * Called by ScreenStage for key codes 4 and 30.
     */
    protected abstract void onBackPressed();

    /**
     * Przesuwa overlay z prawej krawędzi sceny do pozycji 0.
     */
    protected void fadeIn() {
        // The POSITION_X tween moves to target 0 over 0.25 s, and only while render keeps updating
        // the tween manager.
        Timeline timeline = Timeline.createSequence();

        overlay.setPosition(stage.getWidth(), overlay.getY());
        timeline.push(Tween.to(overlay, ActorAccessor.POSITION_X, 0.25f).target(0));

        timeline.start(tweenManager);
    }

    /**
     * Przesuwa overlay poza lewą krawędź sceny, po czym wywołuje callback.
     */
    protected void fadeOut(TweenCallback callback) {
        Timeline timeline = Timeline.createSequence();

        overlay.setPosition(0, overlay.getY());
        // The target is 10 units past the left edge, so the overlay ends fully outside the stage.
        timeline.push(Tween.to(overlay, ActorAccessor.POSITION_X, 0.25f).target(-stage.getWidth() - 10));

        // The callback fires when the sequence completes, after 0.25 s of render updates.
        timeline.setCallback(callback);

        timeline.start(tweenManager);
    }

}
