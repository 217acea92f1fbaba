/*
 * Builds and runs the in-game UI for a level: a window-sized scene2d stage with the gravity
 * arrows, message box and buttons, a 1280x720 HUD stage for dialogs, plus finger hints, fading
 * labels and indicators for the balls. It listens on the message dispatcher for debug toggles,
 * level outcome and dialog events, and pauses or resumes its widgets through setPaused. initialize
 * must run before onLevelLoaded, resize, act or drawing, since those use objects it creates.
 * rebuildControls turns the enabled gravity points into arrows and announces the new list with
 * updateControlListEvent; dispose unregisters the events and frees both stages.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;

import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.util.ArrayList;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.Level;
import pl.calnovik.gravityescape.entities.cutscene.CutsceneScreen;
import pl.calnovik.gravityescape.entity2.UserEntity;
import pl.calnovik.gravityescape.ui.FingerHint;
import pl.calnovik.gravityescape.ui.GameDialogs;
import pl.calnovik.gravityescape.ui.MessageBox;
import pl.calnovik.gravityescape.ui.OffscreenIndicators;
import pl.calnovik.gravityescape.ui.TopBarRenderer;
import pl.calnovik.gravityescape.ui.controls.GravityArrow;
import pl.calnovik.gravityescape.ui.controls.HintButton;
import pl.calnovik.gravityescape.ui.controls.PauseButton;
import pl.calnovik.gravityescape.utils.FadingLabel;
import pl.calnovik.gravityescape.utils.LabelManager;
import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.utils.Tickable;
import pl.calnovik.gravityescape.core.events.EventListener;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.gravitypoint.GravityPoint;
import pl.calnovik.gravityescape.persistence.LevelResult;
import pl.calnovik.gravityescape.scene.ShapeScreenDrawable;
import pl.calnovik.gravityescape.scene.SpriteDrawable;
import pl.calnovik.gravityescape.scene.SpriteScreenDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;

public class GameScreen implements Disposable, ShapeScreenDrawable, SpriteDrawable, SpriteScreenDrawable, EventListener, Tickable {

	private static final String TAG = GameScreen.class.getSimpleName();
	/**
	 * Sent by rebuildControls with the current arrow list as its data.
	 */
	public static final String updateControlListEvent = TAG + "UpdateControlList";
	public static final String showOnscreenTextEvent = TAG + "ShowOnscreenText";
	public static float gravityStrength = 0.f;
	public static float wallOffset = 0.f;
	/**
	 * Set by setBalls and handed to the offscreen indicators; null until then.
	 */
	private ArrayList<UserEntity> balls;
	private Stage stage;
	private Stage hudStage;
	private Table backgroundGroup;
	private Table foregroundGroup;
	private Table overlayGroup;

	private MessageBox messageBox;
	private GameDialogs dialogs;
	private LabelManager hudPresenter;
	private PauseButton pauseButton;
	private HintButton hintButton;
	/**
	 * Arrows for the enabled gravity points; clearControls disposes each one before the list is
	 * emptied.
	 */
	private final ArrayList<GravityArrow> controls;
	private final ArrayList<FingerHint> effects;
	private Table controlsGroup;
	private TopBarRenderer debugRenderer;

	public GameScreen(GameScreen2 world) {
		// Registers for the same six event types that dispose later unregisters, so both lists
		// must be changed together.
		Services.getMessageDispatcher().registerTagged(null, this, GameInput.DEBUG_KEY,
				Level.LEVEL_PAUSED_EVENT, Level.LEVEL_SUCCESS_EVENT,
				Level.LEVEL_FAILED_EVENT,
				GameDialogs.DIALOG_HIDDEN,
				showOnscreenTextEvent);

		controls = new ArrayList<GravityArrow>(5);
		effects = new ArrayList<FingerHint>(2);
		controlsGroup = new Table();
		// The debug renderer exists only when debug was on at construction; every later use checks
		// it for null.
		if (GameSettings.debug) {
			debugRenderer = new TopBarRenderer();
		}
	}

	/**
	 * Runs its body once, on the first call. Later calls see a non-null stage and do nothing, so
	 * styles and assets are never loaded twice. resize, act, getStage and drawSpriteScreen all
	 * rely on this having run.
	 */
	public void initialize(AssetManager assets, Skin skin) {
		if (stage == null) {
			GravityArrow.loadStyles(skin);
			CutsceneScreen.loadStyles(skin);
			FingerHint.load(assets);

			OffscreenIndicators.load(assets);
			PauseButton.loadStyles(skin);
			HintButton.loadStyles(skin);

			// The world stage follows the window one pixel per unit, while the HUD stage keeps a
			// fixed 1280x720 space scaled to fit.
			stage = new Stage(new ScreenViewport());
			hudStage = new Stage(new FitViewport(1280, 720));
			stage.setDebugAll(GameSettings.debug);
			hudStage.setDebugAll(GameSettings.debug);
			
			messageBox = new MessageBox(assets);
			Services.getMusic().setListener(messageBox);
			hudPresenter = new LabelManager(assets);
			dialogs = new GameDialogs(assets, skin);
			pauseButton = new PauseButton();
			hintButton = new HintButton();

			// Each group fills the stage and anchors its content to a different corner: top-left,
			// bottom-left and bottom-right.
			backgroundGroup = new Table();
			backgroundGroup.left().top().setFillParent(true);
			stage.addActor(backgroundGroup);

			foregroundGroup = new Table();
			foregroundGroup.left().bottom().setFillParent(true);
			stage.addActor(foregroundGroup);
			
			overlayGroup = new Table();
			overlayGroup.right().bottom().setFillParent(true);
			stage.addActor(overlayGroup);
			
			
			hintButton.attachActor(overlayGroup);
			pauseButton.attachActor(overlayGroup);

			// The message box gets a row above the row holding the controls, both anchored to the
			// bottom of the foreground group.
			foregroundGroup.row();
			messageBox.addTo(foregroundGroup);
			foregroundGroup.row();
			// controlsGroup is created in the constructor, so rebuildControls can fill it before it
			// is attached here.
			foregroundGroup.add(controlsGroup);
		}
	}

	public void onLevelLoaded(LevelData data) {
		pauseButton.setPosition(data);
		hintButton.setPosition(data);
	}

	public void rebuildControls(ArrayList<GravityPoint> points) {
		clearControls();

		controlsGroup.clearChildren();
		ArrayList<GravityPoint> pointsEnabled = new ArrayList<GravityPoint>();
		for (GravityPoint gp : points) {
			if (gp.isEnabled()) {
				pointsEnabled.add(gp);
			}
		}
		// The enabled points share the space left after padding between and around them.
		int padding = 5;
		// With three enabled points there are four gaps, two outer and two between, so
		// paddingSpace = 4 and sizePct = (1 - 0.005 * 4) / 3 = 0.98 / 3, about 0.327 each; one
		// point gives 2 gaps and 0.99. With none the float division yields infinity, but the loop
		// then places nothing.
		int paddingSpace = 2 + (pointsEnabled.size() - 1);
		float sizePct = (1.f - (padding / 1000.f) * paddingSpace) / pointsEnabled.size();

		for (int i = 0; i < pointsEnabled.size(); i++) {
			if (pointsEnabled.get(i).isEnabled()) {
				GravityArrow ga = new GravityArrow(pointsEnabled.get(i));
				controls.add(ga);
				// The first arrow gets a full padding then a half, the last a half then a full,
				// and middle ones half on both sides, so neighbouring halves make one full gap:
				// for three points the paddings total 0.02 and 0.98 + 0.02 = 1. A single arrow
				// takes this first branch.
				if (i == 0) {
					ga.placeActor(controlsGroup, sizePct, padding / 1000.f, padding / 1000.f / 2.f);
				} else if (i == pointsEnabled.size() - 1) {
					ga.placeActor(controlsGroup, sizePct, padding / 1000.f / 2.f, padding / 1000.f);
				} else {
					ga.placeActor(controlsGroup, sizePct, padding / 1000.f / 2.f, padding / 1000.f / 2.f);
				}
				// Lays out against the current window size; resize repeats this for each arrow
				// when the window changes.
				ga.layout(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			}
		}
		Services.getMessageDispatcher().dispatch(new Message(updateControlListEvent, controls, null, this, null, 0));
	}

	public void setBalls(ArrayList<UserEntity> balls) {
		this.balls = balls;
		if (debugRenderer != null) {
			debugRenderer.enabled = GameSettings.debug;
		}

	}

	/**
	 * Hints are drawn by drawSpriteScreen and shown or hidden by setPaused until clearEffects
	 * drops them.
	 */
	public void addEffect(Vector2 position, float time) {
		FingerHint hint = new FingerHint(position, 0.15f, time);
		effects.add(hint);
	}

	public void clearEffects() {
		effects.clear();
	}

	public void clearControls() {
		for (GravityArrow a : controls) {
			a.dispose();
		}
		controls.clear();
		controlsGroup.clearChildren();
	}

	public void resize(int width, int height) {
		// The true flag centres each stage's camera on its new viewport.
		stage.getViewport().update(width, height, true);
		hudStage.getViewport().update(width, height, true);

		for (GravityArrow a : controls) {
			a.layout(width, height);
		}
		
		pauseButton.layout(width, height);
		hintButton.layout(width, height);
	}

	public void act(float delta) {
		stage.act(delta);
		hudStage.act(delta);
	}

	public Stage getStage() {
		return stage;
	}

	public Stage getHudStage() {
		return hudStage;
	}

	/**
	 * Starts the pulse on the arrows built so far; arrows from a later rebuildControls do not
	 * pulse until this is called again.
	 */
	public void finishControls() {
		for (GravityArrow a : controls) {
			a.startPulse();
		}
	}

	@Override
	public void update(float dt) {
		for (GravityArrow a : controls) {
			a.updateState(dt);
		}

		hudPresenter.update(dt);
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void drawSpriteScreen(SpriteBatch batch, int layer, ViewBounds bounds) {

		// The caller's batch is ended while both stages draw and then begun again, so the caller
		// still gets an open batch and the hints and labels draw over the stages.
		batch.end();
		stage.draw();
		hudStage.draw();
		batch.begin();

		for (FingerHint fh : effects) {
			fh.drawSpriteScreen(batch, layer, bounds);
		}
		hudPresenter.drawSpriteScreen(batch, layer, bounds);
	}

	@Override
	public void drawShapeScreen(ShapeRenderer shapes, int layer, ViewBounds bounds) {
		for (GravityArrow a : controls) {
			a.drawShapeScreen(shapes, layer, bounds);
		}

		if (debugRenderer != null) {
			debugRenderer.drawShapeScreen(shapes, layer, bounds);
		}
	}

	@Override
	public void drawSprite(SpriteBatch batch, ShaderProgram shader, int layer, ViewBounds bounds) {
		// The banner height is 0 unless the banner is active or the debug renderer is enabled.
		float bannerHeight = ((!Services.getAds().getAdController().isBannerShown()) && (debugRenderer == null || !debugRenderer.enabled)) ? 0
				: Services.getAds().getAdController().getBannerBottom();
		// The controls height stays 0 while there are no controls.
		float controlsHeight = controls.size() > 0 ? Gdx.graphics.getHeight() * 0.1f : 0.f;
		OffscreenIndicators.draw(batch, balls, bannerHeight, controlsHeight);
	}

	public HintButton getHintButton() {
		return hintButton;
	}

	@Override
	public int getLayer() {
		// Drawn on layer 5 and reported visible for any bounds.
		return 5;
	}

	@Override
	public boolean isVisibleIn(ViewBounds bounds) {
		return true;
	}

	@Override
	public void dispose() {
		Services.getMessageDispatcher().unregister(this, GameInput.DEBUG_KEY, Level.LEVEL_SUCCESS_EVENT, Level.LEVEL_PAUSED_EVENT,
				Level.LEVEL_FAILED_EVENT, GameDialogs.DIALOG_HIDDEN, showOnscreenTextEvent);
		if (hintButton != null) {
			hintButton.dispose();
		}
		// hudStage is created together with stage in initialize, so one null check covers both.
		if (stage != null) {
			stage.dispose();
			hudStage.dispose();
		}
	}

	/**
	 * Arrows and both buttons receive the flag as given. Hints, the debug renderer and HUD labels
	 * receive its inverse.
	 */
	public void setPaused(boolean paused) {
		for (GravityArrow ga : controls) {
			ga.setHidden(paused);
		}
		for (FingerHint fh : effects) {
			fh.setVisible(!paused);
		}

		if (debugRenderer != null) {
			debugRenderer.enabled = !paused;
		}

		// The buttons and label manager are null until initialize runs, so pausing before it skips
		// them.
		if (hintButton != null) {
			hintButton.setHidden(paused);
		}

		if (pauseButton != null) {
			pauseButton.setHidden(paused);
		}

		if (hudPresenter != null) {
			hudPresenter.setVisible(!paused);
		}
	}

	@Override
	public void handleEvent(Message message) {
		String name = message.getType();

		// Re-reads the global debug flag instead of toggling, so the stages and renderer match it
		// whatever state they were in.
		if (name.equals(GameInput.DEBUG_KEY)) {
			stage.setDebugAll(GameSettings.debug);
			hudStage.setDebugAll(GameSettings.debug);
			if (debugRenderer != null) {
				debugRenderer.enabled = GameSettings.debug;
			}
		} else if (name.equals(Level.LEVEL_SUCCESS_EVENT)) {
			// Each event's data is cast to the type its sender must supply: a LevelResult for
			// success, LevelData for pause and a FadingLabel for on-screen text.
			dialogs.showSuccess(hudStage, (LevelResult) message.getData());
			setPaused(true);
		} else if (name.equals(Level.LEVEL_PAUSED_EVENT)) {
			dialogs.showPause(hudStage, (LevelData) message.getData());
			setPaused(true);
		} else if (name.equals(GameDialogs.DIALOG_HIDDEN)) {
			setPaused(false);
		} else if (name.equals(Level.LEVEL_FAILED_EVENT)) {
			// A failed level shows no dialog here and resumes the widgets, unlike success and
			// pause.
			setPaused(false);
		} else if (name.equals(showOnscreenTextEvent)) {
			hudPresenter.addLabel((FadingLabel) message.getData(), true);
		}

	}
}
