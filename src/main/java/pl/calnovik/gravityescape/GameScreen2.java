/*
 * Owns one box2d World at a time: disposeMap destroys it and builds a fresh one whenever a level
 * is dropped, and each new Level is created in the current world and added as a child of this
 * group. While a level with a HUD is shown, the GameScreen hud is registered with the renderer; a
 * cutscene is registered instead and loads its level when it finishes. Level, dialog and hint
 * events arrive through the message dispatcher and set the pause flag, save results or rebuild the
 * HUD. Ball launchers are told the level and world every time either changes.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import pl.calnovik.gravityescape.core.events.EventListener;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.engine.AdManager;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.BallLauncher;
import pl.calnovik.gravityescape.entities.Bonus;
import pl.calnovik.gravityescape.entities.Debris;
import pl.calnovik.gravityescape.entities.Exit;
import pl.calnovik.gravityescape.entities.HintArrows;
import pl.calnovik.gravityescape.entities.Level;
import pl.calnovik.gravityescape.entities.ScreenWall;
import pl.calnovik.gravityescape.entities.cutscene.CutsceneScreen;
import pl.calnovik.gravityescape.entity.ObjectEvents;
import pl.calnovik.gravityescape.entity.PlayerEntity;
import pl.calnovik.gravityescape.entity2.PickupOrbit;
import pl.calnovik.gravityescape.entity2.UserEntity;
import pl.calnovik.gravityescape.gravitypoint.GravityPoint;
import pl.calnovik.gravityescape.persistence.LevelResult;
import pl.calnovik.gravityescape.persistence.SaveData;
import pl.calnovik.gravityescape.scene.Group;
import pl.calnovik.gravityescape.ui.GameDialogs;
import pl.calnovik.gravityescape.ui.controls.HintButton;
import pl.calnovik.gravityescape.utils.ChapterData;
import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.utils.LevelRegistry;
import pl.calnovik.gravityescape.utils.Tickable;

/**
 * The game world: the box2d world, the level played in it with its HUD, or the cutscene before a
 * level, and the saved progress. It is drawn as a group on every layer and stepped in update.
 */
public class GameScreen2 extends Group implements EventListener {

    private static final String TAG = GameScreen2.class.getSimpleName();
    /**
     * Passed unchanged to every Level constructor, the editor map's included.
     */
    private static final float PAR_TIME = 60f;

    private final AssetManager assets;
    /**
     * The same callbacks object is given to every World that createWorld builds.
     */
    private final PhysicsCallbacks callbacks = new PhysicsCallbacks();
    private final GameScreen hud;
    private final SaveData saveData;
    /**
     * Kept so each level change can be pushed to them; see showLevel and disposeMap.
     */
    private final ArrayList<BallLauncher> launchers = new ArrayList<BallLauncher>();
    /**
     * getClearColor returns this instance itself when no level is shown, not a copy.
     */
    private final Color defaultColor = new Color(0.1f, 0.1f, 0.12f, 1f);

    /**
     * Replaced by disposeMap whenever a level is dropped, so a World taken earlier from getWorld
     * has been disposed by then and must not be used.
     */
    private World world;
    private Level level;
    /**
     * True only while hud is registered with the renderer; disposeMap uses it to unregister
     * exactly once.
     */
    private boolean hudShown;
    /**
     * Set by the success and pause events, cleared by DIALOG_HIDDEN and by each new level; while
     * set, neither the world nor the level is stepped.
     */
    private boolean paused;
    private CutsceneScreen cutscene;
    private Color clearColor;

    public GameScreen2(AssetManager assets) {
        super(false);
        this.assets = assets;
        world = createWorld();
        hud = new GameScreen(this);
        saveData = new SaveData();
        clearColor = defaultColor;

        // AssetManager.get throws unless the atlas is already loaded, so this object must be built
        // only after loading; the entity classes keep these regions statically for every level
        // that follows.
        TextureAtlas atlas = assets.get("images/atlases/game.atlas", TextureAtlas.class);
        Bonus.loadRegion(atlas);
        Debris.loadRegion(atlas);
        Exit.loadRegion(atlas);
        HintArrows.loadRegion(atlas);
        GravityPoint.loadRegions(atlas);
        PlayerEntity.loadRegions(atlas);
        UserEntity.loadFrames(atlas);
        PickupOrbit.loadFrames(atlas);

        // The same event list is passed to unregister in dispose, so a type added here must be
        // added there too.
        Services.getMessageDispatcher().registerTagged(null, this, Level.LEVEL_SUCCESS_EVENT, Level.LEVEL_FAILED_EVENT,
                Level.LEVEL_PAUSED_EVENT, GameDialogs.DIALOG_HIDDEN, ObjectEvents.COUNT_CHANGED_EVENT,
                HintButton.HINT_KEY);
    }

    private World createWorld() {
        // A zero gravity vector means the world applies no global gravity; the second argument
        // lets resting bodies sleep.
        World w = new World(new Vector2(), true);
        w.setContactFilter(callbacks.getContactFilter());
        w.setContactListener(callbacks.getContactListener());
        return w;
    }

    /** The HUD of the level. */
    public GameScreen getHud() {
        return hud;
    }

    public World getWorld() {
        return world;
    }

    public SaveData getSaveData() {
        return saveData;
    }

    /** True once the world and the saved progress exist. */
    public boolean isLoaded() {
        return world != null && saveData != null;
    }

    public Color getClearColor() {
        return clearColor;
    }

    /**
     * Loads map (chapter, level), in edit mode if edit is set, with its HUD and title.
     */
    public synchronized void loadMap(int chapter, int levelIndex, boolean edit) {
        // Clears the previous level and replaces the world first, so the new Level is built in a
        // fresh world.
        disposeMap();
        showLevel(new Level(world, chapter, levelIndex, PAR_TIME, edit));
        hudShown = true;
        // The hud is registered before its controls are built, and finishControls runs only after
        // the attractor controls, ball count, level data and hints are set.
        renderer.register(hud);
        hud.rebuildControls(level.getAttractors());
        hud.setBalls(level.getBalls());
        hud.onLevelLoaded(new LevelData(chapter, levelIndex));
        if (level.getHintArrows() != null) {
            level.getHintArrows().setUpHints(hud.getHintButton());
        }
        hud.finishControls();
        // The title text key is chapter, dash, level: chapter 2, level 5 reads the text "2-5".
        // Levels outside the registry show no title.
        if (LevelRegistry.isValidLevel(chapter, levelIndex)) {
            level.showTitle(GameDialogs.getText(chapter + "-" + levelIndex));
        }
    }

    /**
     * The menu's background world: the editor map, without HUD, into which launchers put balls.
     */
    public synchronized void loadEditorMap() {
        disposeMap();
        // hudShown stays false, so no HUD, title or controls appear, and COUNT_CHANGED events
        // leave the HUD alone.
        showLevel(new Level(world, 9999, 1, PAR_TIME, false));
    }

    private void showLevel(Level newLevel) {
        level = newLevel;
        // A new level always starts unpaused, even when the previous one was left paused.
        paused = false;
        // Each level takes its background from its params; defaultColor comes back only when the
        // map is disposed.
        clearColor = level.getParams().nextBackground();
        add(level);
        for (BallLauncher launcher : launchers) {
            launcher.setLevel(level, world);
        }
    }

    public synchronized void disposeMap() {
        // The world is disposed and rebuilt, and the shared effects cleared, only when a level
        // exists; the HUD is torn down separately because the editor map has none.
        if (level != null) {
            remove(level);
            level = null;
            world.dispose();
            world = createWorld();
            Services.getEffects().clear();
        }
        if (hudShown) {
            renderer.unregister(hud);
            hud.clearControls();
            hud.clearEffects();
            hudShown = false;
        }
        clearColor = defaultColor;
        // Launchers get a null level but the current, possibly new, world.
        for (BallLauncher launcher : launchers) {
            launcher.setLevel(null, world);
        }
    }

    /**
     * Plays the cutscene before level (chapter, level); the level is loaded when it ends.
     */
    public synchronized void loadCutscene(int chapter, int levelIndex) {
        // The cutscene replaces any map and any earlier cutscene; its size is the screen's size at
        // this moment.
        disposeMap();
        disposeCutscene();
        cutscene = new CutsceneScreen(new LevelData(chapter, levelIndex), Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
        renderer.register(cutscene);
    }

    public synchronized void disposeCutscene() {
        if (cutscene != null) {
            renderer.unregister(cutscene);
            cutscene = null;
        }
    }

    public void addLauncher(BallLauncher launcher) {
        launchers.add(launcher);
        launcher.setLevel(level, world);
    }

    public void removeLauncher(BallLauncher launcher) {
        launchers.remove(launcher);
        launcher.setLevel(null, world);
    }

    /**
     * Delivers due messages, plays the cutscene or steps the world and the level (not while a
     * dialog pauses it), and drops the bodies of the objects the level removed.
     */
    @Override
    public synchronized void update(float delta) {
        // Messages are delivered first, so a delayed one, such as the pause after a failure, takes
        // effect in this frame.
        Services.getMessageDispatcher().update(delta);
        if (cutscene != null) {
            cutscene.update(delta);
            if (cutscene.isFinished()) {
                // The level to load is read before the cutscene is disposed.
                LevelData next = cutscene.getLevel();
                disposeCutscene();
                loadMap(next.chapter, next.level, false);
            }
        } else if (level != null && !paused) {
            // Box2D's step takes the time step, then 6 velocity and 2 position iterations.
            world.step(delta, 6, 2);
            super.update(delta);
            // Bodies are destroyed only here, after step has returned, since Box2D does not allow
            // destroying bodies while the world is stepping.
            for (Tickable removed : level.getRemovedEntities()) {
                destroyBody(removed);
            }
            // Sleeping balls still have their trajectory updated each frame.
            for (UserEntity ball : level.getBalls()) {
                if (ball.isSleeping()) {
                    ball.updateTrajectory(delta);
                }
            }
        }
        // The HUD is updated even while paused, so its dialogs keep working.
        if (hudShown) {
            hud.update(delta);
            // Acts the HUD's stages, so its labels and dialogs run their actions.
            hud.act(delta);
        }
        // Sounds and the frame counter run every frame, in any state.
        Services.getSounds().update(delta);
        Services.getFps().tick();
    }

    /**
     * Entities of other types, or without a body, are skipped.
     */
    private void destroyBody(Object removed) {
        Body body = null;
        if (removed instanceof UserEntity) {
            body = ((UserEntity) removed).getBody();
        } else if (removed instanceof Bonus) {
            body = ((Bonus) removed).getBody();
        } else if (removed instanceof Exit) {
            body = ((Exit) removed).getBody();
        } else if (removed instanceof Debris) {
            body = ((Debris) removed).getBody();
        } else if (removed instanceof GravityPoint) {
            body = ((GravityPoint) removed).getBody();
        } else if (removed instanceof ScreenWall) {
            body = ((ScreenWall) removed).getBody();
        }
        if (body != null) {
            world.destroyBody(body);
        }
    }

    @Override
    public void handleEvent(Message message) {
        String type = message.getType();
        // Success pauses stepping and then saves the result.
        if (type.equals(Level.LEVEL_SUCCESS_EVENT)) {
            paused = true;
            saveResult((LevelResult) message.getData());
        } else if (type.equals(Level.LEVEL_FAILED_EVENT)) {
            AdManager.incrementAdCounter();
            // The level can only be retried or left now: the pause dialog offers both.
            LevelResult result = (LevelResult) message.getData();
            // The pause event goes through this same dispatcher with a 0.1 second delay and the
            // level's LevelData as data; this class receives it too and only pauses then, so the
            // world keeps running for about 0.1 seconds after a failure.
            Services.getMessageDispatcher().dispatch(new Message(Level.LEVEL_PAUSED_EVENT, result.getLevel(), null, this,
                    null, 0.1f));
        } else if (type.equals(Level.LEVEL_PAUSED_EVENT)) {
            paused = true;
        } else if (type.equals(GameDialogs.DIALOG_HIDDEN)) {
            paused = false;
        } else if (type.equals(ObjectEvents.COUNT_CHANGED_EVENT)) {
            // The editor map has no HUD, so count changes there are ignored.
            if (level != null && hudShown) {
                hud.rebuildControls(level.getAttractors());
            }
        } else if (type.equals(HintButton.HINT_KEY)) {
            // Clearing first keeps a single effect however often the hint is pressed.
            if (hudShown) {
                // The finger points at the arrow bar along the bottom of the screen.
                hud.clearEffects();
                hud.addEffect(new Vector2(0.5f, 0.1f), 0f);
            }
        }
    }

    /**
     * Keeps the best points, bonuses and escaped balls of the level and saves them.
     */
    private void saveResult(LevelResult result) {
        LevelData data = result.getLevel();
        saveData.setProgress(data.chapter, data.level, result.getTotal());
        saveData.updateStars(data.chapter, data.level, result.getGems());
        saveData.updateScore(data.chapter, data.level, result.getCoins());
        // One save after all three updates, so each result is stored once.
        saveData.save();
        // Scores go to Play Games only for chapters of 0 or more and only when a resource has been
        // set; the chapter index picks the entry of getChapters, and that entry's code for the
        // level is what submitScore receives.
        if (data.chapter >= 0 && Services.getPlayGames().getResource() != null) {
            ChapterData chapter = saveData.getChapters().get(data.chapter);
            Services.getPlayGames().getResource().submitScore(chapter.getLevelCode(data.level), result.getTotal());
        }
    }

    @Override
    public synchronized void dispose() {
        Services.getMessageDispatcher().unregister(this, Level.LEVEL_SUCCESS_EVENT, Level.LEVEL_FAILED_EVENT,
                Level.LEVEL_PAUSED_EVENT, GameDialogs.DIALOG_HIDDEN, ObjectEvents.COUNT_CHANGED_EVENT,
                HintButton.HINT_KEY);
        // The cutscene and map go first; disposeMap may replace the world, so the world disposed
        // below is whichever one is current.
        disposeCutscene();
        disposeMap();
        hud.dispose();
        world.dispose();
        super.dispose();
    }
}
