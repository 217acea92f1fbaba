package pl.calnovik.gravityescape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;

import com.badlogic.gdx.utils.Disposable;

import pl.calnovik.gravityescape.core.events.EventListener;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.scene.LayeredRenderer;
import pl.calnovik.gravityescape.scene.ViewBounds;
import pl.calnovik.gravityescape.engine.Services;

/**
 * All rendering logic is here. Class implements Disposable to allow objects cleanup when application
 * is destroyed. EventListener is implemented to receive events which must be handled here.
 */
public class MainRenderer implements Disposable, EventListener {

    /**
     * Log tag for every log call in this class.
     */
    private static final String tag = MainRenderer.class.getSimpleName();

    /**
     * Main world debug drawer
     */
    private Box2DDebugRenderer debugRenderer;

    /**
     * Main renderer which forwards drawing to the registered renderers.
     */
    private final LayeredRenderer pipeline = new LayeredRenderer(true);

    /**
     * Shader program set on the main batch.
     */
    private ShaderProgram shader;

    /**
     * Main sprite batch.
     */
    private SpriteBatch batch;

    private ShapeRenderer screenShapeRenderer;

    private ShapeRenderer shapeRenderer;

    /**
     * Batch passed to the HUD.
     */
    private SpriteBatch uiBatch;

    /**
     * Creates new MainRenderer which draws the provided level renderer.
     * @param levelRenderer renderer for game map
     */
    public MainRenderer(GameScreen2 levelRenderer) {
        // Add proper renderers for rendering in registered order
        pipeline.register(levelRenderer);
        // register renderer as observer for debug changes
        Services.getMessageDispatcher().registerTagged(null, this, GameInput.DEBUG_KEY);
    }

    /**
     * Logs any non-empty shader log even when the program is usable. When isCompiled() reports
     * false it throws RuntimeException with that log, so the batch only ever receives a program
     * that passed the check.
     */
    private static ShaderProgram createShader(AssetManager assetManager, SpriteBatch batch) {
        ShaderProgram shaderProgramDefault = new ShaderProgram(
                assetManager.get("shaders/mainShader.vert", String.class),
                assetManager.get("shaders/mainShader.frag", String.class));
        if (shaderProgramDefault.getLog().length() != 0) {
            Gdx.app.debug(tag, "" + shaderProgramDefault.getLog());
        }
        if (!shaderProgramDefault.isCompiled()) {
            throw new RuntimeException("mShaderProgramDefault compilation failed:\n"
                                               + shaderProgramDefault.getLog());
        }
        Gdx.app.debug(tag, "mShaderProgramDefault compiled and added to mBatchSpriteDefaultShader");
        // set shader program on the batch
        batch.setShader(shaderProgramDefault);
        return shaderProgramDefault;
    }

    /**
     * Creates all batches for rendered elements, unless they already exist.
     *
     * @param assetManager asset manager useful for loading e.g. shaders
     */
    public void loadBatches(AssetManager assetManager) {
        Gdx.app.debug(tag, "loadBatches");

        // All six fields are created together, so a non-null batch means the rest exist too and
        // repeated calls do nothing. render, resize and onEvent use these fields, so this must run
        // before any of them.
        if (batch == null) {
            batch = new SpriteBatch();
            // The batch must exist first, because createShader installs the program on it.
            shader = createShader(assetManager, batch);

            shapeRenderer = new ShapeRenderer();
            screenShapeRenderer = new ShapeRenderer();
            uiBatch = new SpriteBatch();

            debugRenderer = new Box2DDebugRenderer();

            Services.getDebugOverlay().init();
        }

    }

    /**
     * Render main game screen. Clears background with the level's color, draws all registered
     * renderers and, in debug mode, the box2d world representation. Finally the HUD is drawn.
     *
     * @param dt delta time
     * @param levelRenderer        graph with map data
     */
    public void render(float dt, GameScreen2 levelRenderer) {
        // This start("render") call is paired with stop("render") after the debug drawing, so the
        // two calls bracket the whole frame. Keep them paired under the same key.
        Services.getProfiler().start("render");

        Services.getSounds().setListenerPosition(new Vector2(0.0F, 0.0F));

        // update camera's
        setProjection(Services.getCamera().getCamera().combined);

        // clear previous frame
        Color clearColor = levelRenderer.getClearColor();
        // coverage buffer bit, only when coverage sampling is used
        int coverageBit = Gdx.graphics.getBufferFormat().coverageSampling ? 32768 : 0;
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        // color and depth buffer bits
        Gdx.gl.glClear(coverageBit | 0x4100);

        // depth test with less-or-equal comparison
        Gdx.gl.glEnable(2929);
        Gdx.gl.glDepthFunc(515);

        // render game and all elements; loadMap may run on the splash screen's loader thread,
        // so the drawing waits until it is done
        synchronized (levelRenderer) {
            // top-left corner of the screen in gdx-related coordinate system
            Vector2 camTopLeft =
                    Services.getCamera().screenToWorld(0, Gdx.graphics.getHeight());
            // bottom-right corner of the screen in gdx-related coordinate system
            Vector2 camBottomRight =
                    Services.getCamera().screenToWorld(Gdx.graphics.getWidth(), 0);
            // Width and height are absolute differences, because the y axis may run the other way
            // between the two corners. For example, topLeft (0, 10) and bottomRight (20, 0) give a
            // 20 x 10 box at (0, 10).
            ViewBounds mainBoundingBox = new ViewBounds(camTopLeft.x,
                                                        camTopLeft.y,
                                                        Math.abs(camBottomRight.x - camTopLeft.x),
                                                        Math.abs(camBottomRight.y - camTopLeft.y));
            // The second box is in screen pixels, starting at the origin and spanning the full
            // window size.
            ViewBounds secondaryBoundingBox = new ViewBounds(0, 0, Gdx.graphics.getWidth(),
                                                             Gdx.graphics.getHeight());
            pipeline.drawAll(mainBoundingBox, secondaryBoundingBox, batch, shader, shapeRenderer,
                             uiBatch, screenShapeRenderer, shapeRenderer);
        }

        // debugRenderer exists only after loadBatches, and its flags follow GameSettings.debug
        // through onEvent.
        if (GameSettings.debug) {
            // draw world box2d representation
            debugRenderer.render(levelRenderer.getWorld(), Services.getCamera().getCamera().combined);
            Services.getSounds().renderRange(shapeRenderer);
        }

        Services.getProfiler().stop("render");

        // The HUD is drawn after the scene and the debug layer, so it stays on top of both.
        Services.getDebugOverlay().render(uiBatch, dt);
    }

    /**
     * Only batch and shapeRenderer follow the camera. screenShapeRenderer and uiBatch keep the
     * fixed screen-sized projections set in resize.
     */
    private void setProjection(Matrix4 projection) {
        batch.setProjectionMatrix(projection);
        shapeRenderer.setProjectionMatrix(projection);
    }

    /**
     * The background and UI heights come from width times the inverse aspect ratio that
     * fitViewport returns, not from the height argument. For example, width 800 with
     * aspectRatioInv 0.5625 gives 450.
     */
    public void resize(float width, float height) {
        float aspectRatioInv = Services.getCamera().fitViewport(width, height);

        OrthographicCamera camera = Services.getCamera().getCamera();
        setProjection(camera.combined);

        float maxDepth = 40.0f;
        Services.getSounds()
                .updateRange(width, height, camera.zoom, maxDepth);

        screenShapeRenderer.getProjectionMatrix().setToOrtho2D(0.0f, 0.0f, width, width * aspectRatioInv);
        uiBatch.getProjectionMatrix()
               .setToOrtho2D(0.0f, 0.0f, width, aspectRatioInv * width);
    }

    /**
     * Remove all resources which are currently binded to the renderer.
     */
    @Override
    public void dispose() {
        Gdx.app.debug(tag, "dispose");
        if (batch != null) {
            batch.dispose();
        }
        if (shader != null) {
            shader.dispose();
        }
        if (shapeRenderer != null) {
            shapeRenderer.dispose();
        }
        if (screenShapeRenderer != null) {
            screenShapeRenderer.dispose();
        }
        if (uiBatch != null) {
            uiBatch.dispose();
        }
        if (debugRenderer != null) {
            debugRenderer.dispose();
        }
        Services.getMessageDispatcher().unregister(this, GameInput.DEBUG_KEY);
    }

    /**
     * Handles debug changes by switching the box2d debug drawer flags.
     * @param message message with additional key and data
     */
    @Override
    public void handleEvent(Message message) {
        // debugRenderer is null until loadBatches runs, so a debug message arriving earlier would
        // throw NullPointerException. All five flags are set to the same debug value.
        if (message.getType().equals(GameInput.DEBUG_KEY)) {
            debugRenderer.e(GameSettings.debug);
            debugRenderer.d(GameSettings.debug);
            debugRenderer.b(GameSettings.debug);
            debugRenderer.c(GameSettings.debug);
            debugRenderer.a(GameSettings.debug);
        }
    }
}
