package pl.calnovik.gravityescape.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import pl.calnovik.gravityescape.GameInput;
import pl.calnovik.gravityescape.GameScreen;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entity2.HitResult;
import pl.calnovik.gravityescape.entity2.UserEntity;
import pl.calnovik.gravityescape.entity.ActivatableBody;
import pl.calnovik.gravityescape.entity.ActivatableDensityBody;
import pl.calnovik.gravityescape.entity.ActivatableShape;
import pl.calnovik.gravityescape.entity.CenteredPulseBody;
import pl.calnovik.gravityescape.entity.DefaultCenteredBody;
import pl.calnovik.gravityescape.entity.LineBody;
import pl.calnovik.gravityescape.entity.ObjectEvents;
import pl.calnovik.gravityescape.entity.PlayerEntity;
import pl.calnovik.gravityescape.entity.PulsingBody;
import pl.calnovik.gravityescape.entities.particles.ParticleEmitter;
import pl.calnovik.gravityescape.gravitypoint.GravityPoint;
import pl.calnovik.gravityescape.gravitypoint.MovingGravityPoint;
import pl.calnovik.gravityescape.gravitypoint.StaticGravityPoint;
import pl.calnovik.gravityescape.gravitypoint.TrackedGravityPoint;
import pl.calnovik.gravityescape.utils.FadingLabel;
import pl.calnovik.gravityescape.framework.LabelStyle;
import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.utils.LevelRegistry;
import pl.calnovik.gravityescape.core.events.EventListener;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.persistence.LevelResult;
import pl.calnovik.gravityescape.persistence.MapFile;
import pl.calnovik.gravityescape.scene.Group;
import pl.calnovik.gravityescape.scene.ViewBounds;

/**
 * Level game object. Main class in level play, contains all level activity and main model of level gameplay.
 */
public class Level extends Group implements Disposable, EventListener {

    /**
     * Tag for logging
     */
    private static final String TAG = Level.class.getSimpleName();

    /**
     * Level won event name
     */
    public static final String LEVEL_SUCCESS_EVENT = TAG + "LevelSuccess";
    /**
     * Level failed
     */
    public static final String LEVEL_FAILED_EVENT = TAG + "LevelFailed";

    /**
     * Level is paused event
     */
    public static final String LEVEL_PAUSED_EVENT = TAG + "LevelPaused";
    /**
     * Color params for the level
     */
    private ColorPalette params;
    /**
     * List of all gravity points on the level field
     */
    private ArrayList<GravityPoint> attractors;
    /**
     * List of all balls on the level field
     */
    private ArrayList<UserEntity> balls;
    /**
     * List of exits
     */
    private ArrayList<Exit> exits;
    /**
     * List of goals
     */
    private ArrayList<Bonus> goals;
    /**
     * List of screen walls
     */
    private ArrayList<ScreenWall> triggers;
    /**
     * List of hazards
     */
    private ArrayList<Debris> hazards;
    /**
     * Hint arrows object of the level
     */
    private HintArrows hintArrows;
    /**
     * Total number of deaths in the level
     */
    private int deaths;
    /**
     * Total number of escapes from the level
     */
    private int escaped;
    /**
     * Instance of Random generator used to generate levels and some procedural stuff
     */
    private Random random;
    /**
     * If the level is in edit mode
     */
    private boolean editMode;
    /**
     * Index of the world the level belongs to
     */
    private int world;
    /**
     * Index of the level
     */
    private int level;
    /**
     * Par time, passed through to LevelResult unchanged.
     */
    private float parTime;
    /**
     * Sum of every tpf passed to update(), reported in LevelResult.
     */
    private float elapsedTime;
    /**
     * Pre-cached center point of the level
     */
    private Vector2 center;
    /**
     * Stores initially spawned number of balls
     */
    private int totalBalls;
    /**
     * Stores initially spawned number of goals
     */
    private int initialGoals;

    /**
     * Creates new instance of level
     *
     * @param physicsWorld Physics world the level objects are created in
     * @param world        World index this level belongs to
     * @param level        Level index this level belongs to
     * @param parTime      Par time for this level
     * @param edit         If the level is opened in edit mode
     */
    public Level(World physicsWorld, int world, int level, float parTime, boolean edit) {
        super(false);
        editMode = edit;
        this.world = world;
        this.level = level;
        this.parTime = parTime;
        elapsedTime = 0f;
        center = null;
        init();

        // World index -1 skips the file lookup entirely; a missing map file also falls back to a
        // generated layout.
        if (world == -1 || !loadFromFile(physicsWorld, world, level, editMode)) {
            generate(physicsWorld, editMode);
        }

        // Overwrites the count that spawnObject raised, so balls added by the map file are counted
        // too. This and initialGoals must be taken after loading or generating.
        totalBalls = countBalls();
        initialGoals = goals.size();
    }

    /**
     * Builds only the empty lists and palette. No map is loaded or generated, and parTime and
     * center keep their defaults.
     */
    public Level(int world, int level) {
        super(false);
        editMode = false;
        this.world = world;
        this.level = level;
        init();
    }

    /**
     * World 2, level 5 gives "map-2-5"; the same name is used for loading and for toXml.
     */
    public static String mapName(int world, int level) {
        return "map-" + world + "-" + level;
    }

    /**
     * Common init for simulated and rendered levels
     */
    private void init() {
        attractors = new ArrayList<GravityPoint>();
        balls = new ArrayList<UserEntity>();
        exits = new ArrayList<Exit>();
        goals = new ArrayList<Bonus>();
        triggers = new ArrayList<ScreenWall>();
        hazards = new ArrayList<Debris>();

        // Only world 9999 gets a palette seeded from one of these eight fixed seeds, chosen anew
        // for each level instance. Every other world uses the default palette.
        if (world == 9999) {
            //pick random color palette
            Random rnd = new Random();
            ArrayList<Long> seeds = new ArrayList<Long>();
            seeds.add(-7819353288001435835L);
            seeds.add(-7166590169293921869L);
            seeds.add(-2256384541428524407L);
            seeds.add(4831402977477512848L);
            seeds.add(8379104284667517609L);
            seeds.add(2104375163211436239L);
            seeds.add(-8895303409203509165L);
            seeds.add(7668269808150227695L);
            long seed = seeds.get(rnd.nextInt(seeds.size()));
            params = new ColorPalette(seed);
        } else {
            params = new ColorPalette();
        }
        totalBalls = 0;
        deaths = 0;
        escaped = 0;
        // dispose() unregisters this same key list; any key added here must be added there too.
        Services.getMessageDispatcher().registerTagged(null, this,
                GameInput.EDIT_KEY_SAVE, GameInput.EDIT_KEY_SPAWN_USER,
                GameInput.EDIT_KEY_SPAWN_GRAVITY, GameInput.EDIT_KEY_SPAWN_BONUS,
                GameInput.EDIT_KEY_SPAWN_EXIT,
                GameInput.EDIT_KEY_SPAWN_CONSTANT_GRAVITY, GameInput.EDIT_KEY_SPAWN_ORBITING_GRAVITY,
                GameInput.EDIT_KEY_SPAWN_ORBITING_CONSTANT_GRAVITY, GameInput.EDIT_KEY_SPAWN_DEBRIS,
                GameInput.BACK_KEY, GameInput.EDIT_KEY_NEW_CENTRAL, GameInput.TEMP_SAVE_PROGRESS);
    }

    /**
     * @return Color parameters for the level
     */
    public ColorPalette getParams() {
        return params;
    }

    /**
     * @return All gravity point objects on the level
     */
    public ArrayList<GravityPoint> getAttractors() {
        return attractors;
    }

    /**
     * @return All balls on the level
     */
    public ArrayList<UserEntity> getBalls() {
        return balls;
    }

    /**
     * @return All exits on the level
     */
    public ArrayList<Exit> getExits() {
        return exits;
    }

    /**
     * @return All ball goals on the level
     */
    public ArrayList<Bonus> getGoals() {
        return goals;
    }

    /**
     * @return All level area triggers
     */
    public ArrayList<ScreenWall> getTriggers() {
        return triggers;
    }

    /**
     * @return All hazards on the level
     */
    public ArrayList<Debris> getHazards() {
        return hazards;
    }

    /**
     * @return Hint arrows object of the level
     */
    public HintArrows getHintArrows() {
        return hintArrows;
    }

    /**
     * @return Returns total number of balls spawned at the beginning
     */
    private int countBalls() {
        return balls.size();
    }

    /**
     * @return Returns currently alive number of balls
     */
    private int countAlive() {
        int result = 0;
        for (UserEntity b : balls) {
            // Sleeping, unfinished balls count toward resolution alongside escapes and deaths.
            if (b.isSleeping() && !b.isFinished()) {
                result++;
            }
        }
        return result;
    }

    /**
     * @return True if the level has finished
     */
    public boolean isResolved() {
        // Resolved only when escapes, deaths and sleeping unfinished balls add up to exactly
        // totalBalls. For example, 3 balls with 1 escaped, 1 dead and 1 sleeping resolves. A sum
        // that runs past the total never matches.
        return escaped + deaths + countAlive() == totalBalls;
    }

    /**
     * @return Returns true if the level is won
     */
    public boolean isWon() {
        // One escape is enough once resolved; deaths do not prevent a win.
        return escaped >= 1 && isResolved();
    }

    /**
     * @return Returns total number of deaths on this level
     */
    public int getDeaths() {
        return deaths;
    }

    /**
     * Callback method for ball death notify
     */
    public void onBallDied() {
        deaths++;
        checkOutcome();
    }

    /**
     * @return Returns level index
     */
    public int getLevel() {
        return level;
    }

    /**
     * @return Returns world index
     */
    public int getWorld() {
        return world;
    }

    /**
     * Checks if the level is resolved as WIN or LOSS
     */
    private void checkOutcome() {
        if (isResolved()) {
            if (isWon()) {
                onSuccess();
            } else {
                onFailure();
            }
        }
    }

    /**
     * Shows the given title fading on the screen
     */
    public void showTitle(String title) {

        FadingLabel mapTitle = new FadingLabel(Services.getCamera().worldToScreen(0f, 20f), title,
                LabelStyle.MAP_NAME, 0.97f, 1.0f);
        mapTitle.setVisible(true);
        Services
                .getMessageDispatcher()
                .dispatch(new Message(GameScreen.showOnscreenTextEvent, mapTitle, null,
                        this, null, 0f));

    }

    /**
     * Action performed on level finish
     */
    private void onSuccess() {

        LevelData data = new LevelData(world, level);
        // Goals collected is initialGoals minus the bonuses still present, since remove() drops
        // each bonus taken. For example, 5 at start and 2 left gives 3.
        LevelResult result = new LevelResult(elapsedTime, parTime, getDeaths(),
                escaped - 1, escaped, initialGoals - goals.size(),
                data, LevelRegistry.nextLevel(world, level));

        Services.getSounds().playSound("sounds/level-success.mp3", 0.4f);
        Services.getMessageDispatcher().dispatch(new Message(LEVEL_SUCCESS_EVENT, result, null, this, null, 0f));
    }

    /**
     * Action performed on level failure
     */
    private void onFailure() {
        LevelData data = new LevelData(world, level);
        LevelResult result = new LevelResult(elapsedTime, parTime, getDeaths(),
                escaped - 1, escaped, initialGoals - goals.size(),
                data, LevelRegistry.nextLevel(world, level));
        Services.getSounds().playSound("sounds/level-fail.mp3", 0.4f);
        // Builds the same result as on success; only the sound and the final 0.5f argument differ.
        Services.getMessageDispatcher().dispatch(new Message(LEVEL_FAILED_EVENT, result, null, this, null, 0.5f));
    }

    /**
     * One of the balls has escaped the level
     */
    public void onBallEscaped() {
        escaped++;
        Services.getSounds().playSound("sounds/ue-leaving.mp3", 1.0f);
        checkOutcome();
    }

    /**
     * Update the center location for current state of the level
     */
    private void updateCenter() {
        Iterator<GravityPoint> iter = getAttractors().iterator();
        GravityPoint attractor;
        while (iter.hasNext()) {
            attractor = iter.next();
            // If several density bodies are active, each overwrites center, so the last in
            // attractors order (highest x) wins. Every other reversed point is cleared.
            if (attractor instanceof ActivatableDensityBody && ((ActivatableDensityBody) attractor).isActive()) {
                attractor.setReversed(true);
                center = attractor.getBody().getPosition().cpy();
            } else if (attractor.isReversed()) {
                attractor.setReversed(false);
            }
        }
    }

    /**
     * Updates center for each MovingGravityPoint in the level
     */
    public void resetCenter() {
        Gdx.app.debug(TAG, "resetCenter size:" + getAttractors().size());
        // findCenter returns the cached center once set, so a fresh search happens only while
        // center is null. The result may still be null, and then every moving point gets a null
        // target.
        center = findCenter();

        if (center != null) {
            Gdx.app.debug(TAG, "resetCenter " + center.toString());
        }
        Iterator<GravityPoint> iter = getAttractors().iterator();
        GravityPoint attractor;
        while (iter.hasNext()) {
            attractor = iter.next();
            if (attractor instanceof MovingGravityPoint) {
                // A reversed point is itself the center and gets no target.
                if (attractor.isReversed()) {
                    ((MovingGravityPoint) attractor).setTarget(null);
                } else {
                    ((MovingGravityPoint) attractor).setTarget(center);
                }
            } else if (attractor instanceof CenteredPulseBody) {
                if (attractor.isReversed()) {
                    ((CenteredPulseBody) attractor).setCenter(null);
                } else {
                    ((CenteredPulseBody) attractor).setCenter(center);
                }
            }
        }
    }

    /**
     * @return Returns level center location, central gravity point is tracked for the center or alternatively manually
     * indicated center
     */
    public Vector2 findCenter() {
        if (center != null) {
            return center;
        } else {
            Iterator<GravityPoint> iter = getAttractors().iterator();
            GravityPoint attractor;
            while (iter.hasNext()) {
                attractor = iter.next();
                // The last reversed point in list order wins. The result is null when none is
                // reversed, and new moving or tracked points then receive that null.
                if (attractor.isReversed()) {
                    center = attractor.getBody().getPosition().cpy();
                }
            }
            return center;
        }
    }

    /**
     * Generates a random map
     */
    private void generate(World w, boolean editMode) {

        random = new Random();
        //Lowerleft Upper right points
        float width = Gdx.graphics.getWidth();
        float height = Gdx.graphics.getHeight();

        // Margins are 5% of the screen size on each side; a 1280×720 screen gives 64 and 36. One y
        // bound also keeps a further 10% of the height clear, and the other clears the HUD bar
        // height.
        float mh = width * 0.05f;
        float mv = height * 0.05f;

        int uiBar = Services.getAds().getAdController().getBannerBottom();

        Vector2 LL = Services.getCamera().screenToWorld(mh, height - (height * 0.1f) - mv);
        Vector2 RU = Services.getCamera().screenToWorld(width - mh, uiBar + mv);

        Gdx.app.debug(TAG, "LL: " + LL + " RU: " + RU);

        // Counts: balls 1 to 3, bonuses 2 to 5, attractors 1 to 2, static points 0 to 3, debris 0
        // to 3. Moving and tracked points are never generated; they come only from edit keys.
        int players = random.nextInt(3) + 1;
        int bonuses = random.nextInt(4) + 2;
        int attractors = random.nextInt(2) + 1;
        int constants = random.nextInt(4);
        int debrisCount = random.nextInt(4);
        Vector2 spawn;
        //general spawn first
        spawn = randomPointBetween(LL, RU);
        spawnObject(editMode, UserEntity.class, w, spawn);
        players--;

        Vector2 dest = findSpawnPoint(spawn.cpy(), LL, RU);
        // The exit is placed before the remaining balls, so they are spaced from it as well.
        spawnObject(editMode, Exit.class, w, dest);

        //generate other objects loosely in relation to the previous spawn
        for (int i = 0; i < players; i++) {
            spawnObject(editMode, UserEntity.class, w, findSpawnPoint(dest.cpy(), LL, RU));
            // Only the first extra ball is placed near the exit; dest then jumps to a random point
            // for the next one.
            dest = randomPointBetween(LL, RU);
        }
        for (int i = 0; i < attractors; i++) {
            dest = findSpawnPoint(dest.cpy(), LL, RU);
            spawnObject(editMode, GravityPoint.class, w, dest);
        }
        for (int i = 0; i < constants; i++) {
            dest = findSpawnPoint(dest.cpy(), LL, RU);
            spawnObject(editMode, StaticGravityPoint.class, w, dest);
        }

        for (int i = 0; i < bonuses; i++) {
            dest = findSpawnPoint(dest.cpy(), LL, RU);
            spawnObject(editMode, Bonus.class, w, dest);
        }
        for (int i = 0; i < debrisCount; i++) {
            dest = findSpawnPoint(dest.cpy(), LL, RU);
            spawnObject(editMode, Debris.class, w, dest);
        }

        add(new ParticleEmitter(getParams()));
    }

    /**
     * Tries to find not colliding randomly generated spawn point for to put some object, within given constraints
     *
     * @param start Center
     * @param LL    lowerLeft corner
     * @param RU    upper right corner
     * @return Generated position
     */
    private Vector2 findSpawnPoint(Vector2 start, Vector2 LL, Vector2 RU) {
        Vector2 dest = null;
        if (random == null) {
            random = new Random();
        }
        // Up to three starting points with three tries each, nine tries in all. Each try lies 30
        // to 99 units from start at a whole-degree angle.
        for (int kk = 0; kk < 3; kk++) {
            for (int deep = 0; deep < 3; deep++) {
                float a = random.nextInt(360);
                float h = random.nextInt(70) + 30;
                //offset of length h rotated by angle a from start
                Vector2 vec = new Vector2(h, 0).rotate(a).add(start);
                if (!isValidSpawn(vec, LL, RU)) {
                    continue;
                } else {
                    dest = vec;
                    break; //good position found
                }
            }
            if (dest != null) {
                break;
            }
            //reset and search over
            start = randomPointBetween(LL, RU);
        }
        // The fallback point is not passed through isValidSpawn, so it may lie within 30 units of
        // another object.
        if (dest == null) { //last fallback
            dest = randomPointBetween(LL, RU);
        }
        return dest;
    }

    private Vector2 randomPointBetween(Vector2 LL, Vector2 RU) {
        Vector2 dest;
        // nextInt needs a positive bound, so the corners must differ by at least 1 on both axes
        // after truncation to int, or this throws IllegalArgumentException. With LL.x 10.5 and
        // RU.x 100 the bound is 89, giving values from 10.5 to 98.5. random must already be set.
        dest = new Vector2(random.nextInt((int) (RU.x - LL.x)) + LL.x, random.nextInt((int) (RU.y
                - LL.y))
                + LL.y);
        return dest;
    }

    /**
     * Spawns new object
     *
     * @param editMode Spawning in edit mode or game play mode
     * @param clx      Class of site object to spawn
     * @param w        Physics World passed to body constructor
     * @param position Coordinated where to spawn
     */
    private void spawnObject(boolean editMode, Class clx, World w, Vector2 position) {

        // Edit-key spawns arrive without generate() having run, so random is created on demand.
        if (random == null) {
            random = new Random();
        }

        // In edit mode a null world falls back to the simulation's world and a null position to
        // the mouse. Outside edit mode a null position spawns nothing.
        if (editMode) {
            if (w == null) {
                w = Services.getGameServices().getGameWorld().getWorld();
            }
            if (position == null) {
                //place on mouse position
                position = new Vector2();
                position.x = Gdx.input.getX();
                position.y = Gdx.input.getY();
                position = Services.getCamera().screenToWorld(position);
                Gdx.app.debug(TAG, "mouse world position: " + position);
            }
        }
        if (position != null) {
            Vector2 start = position.cpy();
            // add entities to level
            if (clx.equals(UserEntity.class)) { //User entity player's ball
                if (editMode) {
                    // nextInt(25) + 1 yields 1 to 25 and nextInt(360) yields 0 to 359.
                    add(new PlayerEntity(w, this, start, random.nextInt(25) + 1, random.nextInt(360),
                            ColorPalette.pickContrastingColor(params.nextBackground()), params.nextBackground()));
                } else {
                    add(new UserEntity(w, this, start, random.nextInt(25) + 1, random.nextInt(360),
                            ColorPalette.pickContrastingColor(params.nextBackground()), params.nextForeground()));
                }
                // Only the ball branch raises totalBalls.
                totalBalls++;
            } else if (clx.equals(Exit.class)) { //Exit block
                if (editMode) {
                    add(new ActivatableShape(w, start, 3f));
                } else {
                    add(new Exit(w, start, 3f));
                }
            } else if (clx.equals(GravityPoint.class)) { //Gravity point
                Color cp[] = params.nextColorPair();
                if (editMode) {
                    add(new ActivatableDensityBody(w, start, random.nextInt(5) + 3, cp[0]));
                } else {
                    add(new GravityPoint(w, start, random.nextInt(5) + 3, cp[0]));
                }
            } else if (clx.equals(StaticGravityPoint.class)) {
                Color cp[] = params.nextColorPair();
                if (editMode) {
                    add(new PulsingBody(w, start, random.nextInt(2) + 2, 0.5f, cp[0]));
                } else {
                    add(new StaticGravityPoint(w, start, random.nextInt(2) + 2, 0.5f, cp[0]));
                }
            } else if (clx.equals(MovingGravityPoint.class)) {
                Color cp[] = params.nextColorPair();
                if (editMode) {
                    // findCenter() may return null here when no attractor is reversed.
                    add(new CenteredPulseBody(w, start, random.nextInt(5) + 3, cp[0], findCenter()));
                } else {
                    add(new MovingGravityPoint(w, start, random.nextInt(5) + 3, cp[0], findCenter()));
                }
            } else if (clx.equals(TrackedGravityPoint.class)) {
                Color cp[] = params.nextColorPair();
                if (editMode) {
                    add(new DefaultCenteredBody(w, start, random.nextInt(5) + 3, 0.5f, cp[0], findCenter()));
                } else {
                    add(new TrackedGravityPoint(w, start, random.nextInt(5) + 3, 0.5f, cp[0], findCenter()));
                }
            } else if (clx.equals(Bonus.class)) {
                if (editMode) {
                    add(new ActivatableBody(w, start, 2f, params.nextForeground()));
                } else {
                    add(new Bonus(w, start, 2f, params.nextForeground()));
                }

            } else if (clx.equals(Debris.class)) {
                if (editMode) {
                    add(new LineBody(w, start, random.nextInt(5) + 3, params.nextBackground()));
                } else {
                    add(new Debris(w, start, random.nextInt(5) + 3, params.nextBackground()));
                }

            }
        }
    }

    /**
     * Checks if the finally generated position for spawning some object is valid and not intersect with
     * other already predefined positions
     *
     * @param vec Position to check
     * @param LL  lowerLeft corner
     * @param RU  upper right corner
     * @return true if no sites match against minimum proximity to spawned position
     */
    private boolean isValidSpawn(Vector2 vec, Vector2 LL, Vector2 RU) {
        //check if not outside screen
        if (vec.x < LL.x || vec.x > RU.x || vec.y < LL.y || vec.y > RU.y) {
            // If LL is not below RU on either axis, every point fails here and findSpawnPoint ends
            // on its fallback.
            return false;
        }
        //minimum 30 units from all other objects
        for (UserEntity b : getBalls()) {
            // The 30-unit spacing equals the smallest offset findSpawnPoint tries. Triggers and
            // the hint arrows are not checked.
            if (vec.dst(b.getBody().getPosition()) < 30) {
                return false;
            }
        }
        for (Bonus b : getGoals()) {
            if (vec.dst(b.getBody().getPosition()) < 30) {
                return false;
            }
        }
        for (GravityPoint b : getAttractors()) {
            if (vec.dst(b.getBody().getPosition()) < 30) {
                return false;
            }
        }
        for (Exit b : getExits()) {
            if (vec.dst(b.getBody().getPosition()) < 30) {
                return false;
            }
        }
        for (Debris b : getHazards()) {
            if (vec.dst(b.getBody().getPosition()) < 30) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries to load level from file
     */
    private boolean loadFromFile(World w, int world, int level, boolean editing) {
        MapFile mapFile = new MapFile(mapName(world, level), editing);
        if (!mapFile.exists()) {
            return false;
        } else {
            mapFile.loadLevel(w, this, editing);
            return true;
        }
    }

    /**
     * Passes the level to its map file
     */
    public boolean saveMap() {
        // Hands this level to MapFile.toXml; always returns true.
        MapFile mapFile = new MapFile(mapName(world, level), editMode);
        mapFile.toXml(this);
        return true;
    }

    /**
     * Physics of all dynamic entities
     *
     * @param point Query position
     * @return Gravity at the point
     */

    public Vector2 getGravity(float radius, Vector2 point) {
        return getGravityWithCenter(radius, point, null);
    }

    /**
     * Physics of all dynamic entities
     *
     * @param point Query position
     * @param g     Gravity to add to
     * @return Gravity at the point
     */

    public Vector2 getGravityWithCenter(float radius, Vector2 point, Vector2 g) {

        // A null g starts the sum from a fresh zero value.
        if (g == null) {
            g = new Vector2(0, 0);
        }
        float f;
        Vector2 r = new Vector2();

        for (GravityPoint gPoint : attractors) {
            f = point.dst(gPoint.getBody().getPosition());

            r.set(gPoint.getBody().getPosition());
            r = r.sub(point);

            //inverse square of the distance
            g.add(r.scl(gPoint.getMass() * radius * (1 / (f * f))));

        }
        return g.scl(2);
    }

    /**
     * General check if a position P is "touching" any dynamic entity
     *
     * @param pos Query position
     * @param rad Hit radius
     * @return HitResult.NONE or HitResult.DEADLY or HitResult.ESCAPE
     */
    public HitResult checkCollision(Vector2 pos, float rad) {
        for (GravityPoint f : attractors) {
            if (pos.dst(f.getBody().getPosition()) < f.getRadius() + rad) {
                return HitResult.DEADLY;
            }
        }
        for (Debris c : hazards) {
            if (pos.dst(c.getBody().getPosition()) < c.getRadius() + rad) {
                return HitResult.DEADLY;
            }
        }

        // Exits are checked last, so a position touching both an exit and an attractor or hazard
        // reports DEADLY. Bonuses are not tested here.
        for (Exit e : exits) {
            if (pos.dst(e.getBody().getPosition()) < e.getRadius() + rad) {
                return HitResult.ESCAPE;
            }
        }
        return HitResult.NONE;
    }

    /**
     * Check distance to gravity points
     *
     * @param pos Position of ball in pixels
     * @return Distance in pixels, Float.MAX_VALUE if nothing found
     */
    public float distanceToNearestAttractor(Vector2 pos) {
        float nearestRadius = 0;
        float r = Float.MAX_VALUE;
        float dist2;
        float min = Float.MAX_VALUE;
        for (GravityPoint f : attractors) {
            // An entry whose value is exactly 0 is skipped, so an object sitting exactly at pos is
            // ignored.
            dist2 = pos.dst2(f.getBody().getPosition());
            if (dist2 != 0 && dist2 < min) {
                nearestRadius = f.getRadius();
                min = dist2;
            }
        }
        if (min != 0) {
            // Subtracting the nearest radius: min 25 and radius 2 give 3. The result is negative
            // when the square root is below the radius.
            r = (float) Math.sqrt(min) - nearestRadius;
        }
        return r;
    }

    /**
     * Check distance to balls
     *
     * @param pos Position of ball in pixels
     * @return Distance in pixels, Float.MAX_VALUE if nothing found
     */
    public float distanceToNearestBall(Vector2 pos) {
        float nearestRadius = 0;
        float r = Float.MAX_VALUE;
        float dist2;
        float min = Float.MAX_VALUE;
        for (UserEntity f : balls) {
            // Same rule as for attractors: a ball whose position equals pos is skipped.
            dist2 = pos.dst2(f.getBody().getPosition());
            if (dist2 != 0 && dist2 < min) {
                nearestRadius = f.getRadius();
                min = dist2;
            }
        }
        if (min != 0) {
            r = (float) Math.sqrt(min) - nearestRadius;
        }
        return r;
    }

    @Override
    public synchronized void add(Object object) {
        super.add(object);
        //gravity points are kept sorted by x position
        if (object instanceof GravityPoint) {
            GravityPoint gp = (GravityPoint) object;
            if (attractors.size() != 0) {
                boolean inserted = false;
                for (int i = 0; i < attractors.size(); i++) {
                    // Strict less-than puts a new point after any with an equal x, so ties keep
                    // insertion order. The order is fixed at add time and is not redone when
                    // bodies move.
                    if (gp.getBody().getPosition().x < attractors.get(i).getBody().getPosition().x) {
                        attractors.add(i, gp);
                        inserted = true;
                        break;
                    }
                }
                if (!inserted) {
                    attractors.add(gp);
                }
            } else {
                attractors.add(gp);
            }
        }
        if (object instanceof UserEntity) {
            balls.add((UserEntity) object);
        }
        if (object instanceof Bonus) {
            goals.add((Bonus) object);
        }
        if (object instanceof Exit) {
            exits.add((Exit) object);
        }
        if (object instanceof ScreenWall) {
            triggers.add((ScreenWall) object);
        }
        if (object instanceof Debris) {
            hazards.add((Debris) object);
        }
        if (object instanceof HintArrows) {
            hintArrows = (HintArrows) object;
        }
    }

    @Override
    public synchronized void remove(Object object) {
        super.remove(object);
        if (object instanceof GravityPoint) {
            attractors.remove(object);
            // Only gravity point removal posts COUNT_CHANGED_EVENT.
            Services.getMessageDispatcher().dispatch(new Message(ObjectEvents.COUNT_CHANGED_EVENT, null, null,
                    this, null, 0f));
        }
        // A removed ball counts as a death if isDead() is true and as an escape otherwise. The
        // outcome is checked before the ball leaves balls, so countAlive still sees it during that
        // check.
        if (object instanceof UserEntity) {
            UserEntity f = (UserEntity) object;
            if (f.isDead()) {
                onBallDied();
            } else {
                onBallEscaped();
            }
            balls.remove(f);
        }
        if (object instanceof Exit) {
            exits.remove(object);
        }
        if (object instanceof Bonus) {
            goals.remove(object);
        }
        if (object instanceof ScreenWall) {
            triggers.remove(object);
        }
        if (object instanceof Debris) {
            hazards.remove(object);
        }
    }

    @Override
    public synchronized void clearAll() {
        super.clearAll();
        attractors.clear();
        balls.clear();
        exits.clear();
        goals.clear();
        triggers.clear();
        hazards.clear();
    }

    @Override
    public void drawSprite(SpriteBatch spriteBatcher, ShaderProgram shader, int viewType, ViewBounds scissor) {
        super.drawSprite(spriteBatcher, shader, viewType, scissor);
        // Effects are drawn only for view type 4, after the group's own drawing.
        if (viewType == 4) {
            Services.getEffects().render(spriteBatcher, scissor);
        }
    }

    @Override
    public void update(float tpf) {
        super.update(tpf);
        elapsedTime += tpf;
        Services.getEffects().update(tpf);
    }

    @Override
    public void dispose() {
        Gdx.app.debug(TAG, "dispose");
        // Must match the keys registered in init().
        Services
                .getMessageDispatcher()
                .unregister(this, GameInput.EDIT_KEY_SAVE, GameInput.EDIT_KEY_SPAWN_USER,
                        GameInput.EDIT_KEY_SPAWN_GRAVITY, GameInput.EDIT_KEY_SPAWN_BONUS,
                        GameInput.EDIT_KEY_SPAWN_EXIT,
                        GameInput.EDIT_KEY_SPAWN_CONSTANT_GRAVITY, GameInput.EDIT_KEY_SPAWN_ORBITING_GRAVITY,
                        GameInput.EDIT_KEY_SPAWN_ORBITING_CONSTANT_GRAVITY, GameInput.EDIT_KEY_SPAWN_DEBRIS, GameInput.BACK_KEY,
                        GameInput.EDIT_KEY_NEW_CENTRAL, GameInput.TEMP_SAVE_PROGRESS);

        // Unregistering happens before the parent disposal.
        super.dispose();
    }

    @Override
    public void handleEvent(Message message) {
        String event = message.getType();
        // Save and spawn keys act only in edit mode. Otherwise they fall to the else branch, which
        // ignores them.
        if (event.equals(GameInput.EDIT_KEY_SAVE) && editMode) {
            saveMap();
        } else if (event.equals(GameInput.EDIT_KEY_SPAWN_USER) && editMode) {
            spawnObject(true, UserEntity.class, null, null);
        } else if (event.equals(GameInput.EDIT_KEY_SPAWN_GRAVITY) && editMode) {
            spawnObject(true, GravityPoint.class, null, null);
        } else if (event.equals(GameInput.EDIT_KEY_SPAWN_CONSTANT_GRAVITY) && editMode) {
            spawnObject(true, StaticGravityPoint.class, null, null);
        } else if (event.equals(GameInput.EDIT_KEY_SPAWN_BONUS) && editMode) {
            spawnObject(true, Bonus.class, null, null);
        } else if (event.equals(GameInput.EDIT_KEY_SPAWN_EXIT) && editMode) {
            spawnObject(true, Exit.class, null, null);
        } else if (event.equals(GameInput.EDIT_KEY_SPAWN_ORBITING_GRAVITY) && editMode) {
            spawnObject(true, MovingGravityPoint.class, null, null);
        } else if (event.equals(GameInput.EDIT_KEY_SPAWN_ORBITING_CONSTANT_GRAVITY) && editMode) {
            spawnObject(true, TrackedGravityPoint.class, null, null);
        } else if (event.equals(GameInput.EDIT_KEY_SPAWN_DEBRIS) && editMode) {
            spawnObject(true, Debris.class, null, null);
        } else if (event.equals(GameInput.EDIT_KEY_NEW_CENTRAL)) {
            // updateCenter must run first: it may store a new center, which resetCenter then reads
            // through findCenter's cached value. This key is also handled outside edit mode.
            updateCenter();
            resetCenter();
        } else {
            // TEMP_SAVE_PROGRESS and BACK_KEY are handled regardless of edit mode. BACK_KEY posts
            // the pause event after every ball has logged its hint.
            if (event.equals(GameInput.TEMP_SAVE_PROGRESS)) {
                for (UserEntity ball : balls) {
                    ball.logTrail();
                }
            }
            if (event.equals(GameInput.BACK_KEY)) {
                for (UserEntity ball : balls) {
                    ball.logHint();
                }
                LevelData data = new LevelData(this.getWorld(), this.getLevel());
                Services.getMessageDispatcher().dispatch(new Message(LEVEL_PAUSED_EVENT, data, null, this, null, 0f));
            }
        }
    }
}
