/*
 * Turns a level's raw input into messages and calls. Keys go through handleKeyDown and
 * handleKeyUp; touches are turned into world coordinates for the game-coordinate touch dispatcher;
 * scrolling goes to the camera. Every message goes out at once through the message dispatcher with
 * this object as sender. Arrow keys only record a direction: update must run each frame for held
 * arrows to move anything. dispose takes the processor off the input only while it is still
 * current.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.scenes.scene2d.Stage;

import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.input.GameInputProcessor;

/**
 * Input of a level: keys become messages (back, debug, and the map editor's keys while
 * GameSettings.MAP_EDITOR is on), touches go to the world's touch observers, scrolling zooms.
 * bind puts the HUD stage, the main stage and this controller, in that order, on the input.
 */
public class GameInput {

    private static final String TAG = GameInput.class.getSimpleName();

    /**
     * Every type is prefixed with the simple class name, GameInput, so renaming the class changes
     * every message type.
     */
    public static final String DEBUG_KEY = TAG + "Debug";
    public static final String BACK_KEY = TAG + "Back";
    public static final String TEMP_SAVE_PROGRESS = TAG + "TempSaveProgress";
    public static final String EDIT_KEY_SAVE = TAG + "EditSave";
    public static final String EDIT_KEY_NEW_CENTRAL = TAG + "EditNewCentral";
    public static final String EDIT_KEY_SPAWN_USER = TAG + "EditSpawnUser";
    public static final String EDIT_KEY_SPAWN_GRAVITY = TAG + "EditSpawnGravity";
    public static final String EDIT_KEY_SPAWN_CONSTANT_GRAVITY = TAG + "EditSpawnConstantGravity";
    public static final String EDIT_KEY_SPAWN_ORBITING_GRAVITY = TAG + "EditSpawnOrbitingGravity";
    public static final String EDIT_KEY_SPAWN_ORBITING_CONSTANT_GRAVITY = TAG + "EditSpawnOrbitingConstantGravity";
    public static final String EDIT_KEY_SPAWN_BONUS = TAG + "EditSpawnBonus";
    public static final String EDIT_KEY_SPAWN_EXIT = TAG + "EditSpawnExit";
    public static final String EDIT_KEY_SPAWN_DEBRIS = TAG + "EditSpawnDebris";
    public static final String EDIT_KEY_MOVE = TAG + "EditMove";
    public static final String EDIT_KEY_ROTATE = TAG + "EditRotate";
    public static final String EDIT_KEY_SCALE = TAG + "EditScale";
    public static final String EDIT_KEY_DENSITY = TAG + "EditDensity";
    public static final String EDIT_KEY_FORCE = TAG + "EditForce";
    public static final String EDIT_KEY_TEX = TAG + "EditTex";
    public static final String EDIT_KEY_DELETE = TAG + "EditDelete";

    // key codes (libGDX Input.Keys)
    private static final int KEY_BACK = 4;
    /**
     * Escape and the Android back key both post BACK_KEY; the menu key toggles debug.
     */
    private static final int KEY_ESCAPE = 131;
    private static final int KEY_MENU = 82;
    private static final int KEY_LEFT = 21, KEY_RIGHT = 22, KEY_UP = 19, KEY_DOWN = 20;

    /** World units per second that a held arrow key moves the selected object. */
    private static final float MOVE_SPEED = 10f;

    /**
     * Kept so dispose can tell whether the global processor is still the one bound here.
     */
    private InputMultiplexer multiplexer;
    /**
     * Each axis holds -1, 0 or 1. A press sets it, so the last arrow pressed on an axis wins, and
     * releasing either arrow of an axis sets it to 0 even while the other is still down.
     */
    private int moveX;
    private int moveY;

    public void bind(Stage stage, Stage hudStage) {
        // InputMultiplexer offers each event in order until one returns true, so HUD widgets take
        // touches before the main stage, and this controller sees only what both stages leave.
        multiplexer = new InputMultiplexer(hudStage, stage, new GameInputProcessor(this));
        Gdx.input.setInputProcessor(multiplexer);
    }

    /**
     * Returns true when the key was used; back and menu work in every mode, the editor keys only
     * while MAP_EDITOR is on.
     */
    public boolean handleKeyDown(int keycode) {
        if (keycode == KEY_BACK || keycode == KEY_ESCAPE) {
            post(BACK_KEY, null);
        } else if (keycode == KEY_MENU) {
            // debugDraw always follows debug, and the overlay is toggled and then reinitialised
            // before DEBUG_KEY is sent.
            GameSettings.debug = !GameSettings.debug;
            GameSettings.debugDraw = GameSettings.debug;
            Services.getDebugOverlay().toggle();
            Services.getDebugOverlay().init();
            post(DEBUG_KEY, null);
        } else if (GameSettings.MAP_EDITOR) {
            return handleEditKey(keycode);
        } else {
            return false;
        }
        return true;
    }

    /**
     * S save, U ball, G gravity point, C constant, O orbiting, P orbiting constant, B bonus,
     * E exit, R debris, N new centre, L log trails; arrows move, Q/W rotate, -/= scale,
     * Z/X density, V/F force, T texture, DEL delete.
     */
    private boolean handleEditKey(int keycode) {
        // Rotation steps travel as Integer (plus or minus 15) but scale, density and force as
        // Float, so each receiver must unbox the type posted here.
        switch (keycode) {
        case 47: post(EDIT_KEY_SAVE, null); break;
        case 49: post(EDIT_KEY_SPAWN_USER, null); break;
        case 35: post(EDIT_KEY_SPAWN_GRAVITY, null); break;
        case 31: post(EDIT_KEY_SPAWN_CONSTANT_GRAVITY, null); break;
        case 43: post(EDIT_KEY_SPAWN_ORBITING_GRAVITY, null); break;
        case 44: post(EDIT_KEY_SPAWN_ORBITING_CONSTANT_GRAVITY, null); break;
        case 30: post(EDIT_KEY_SPAWN_BONUS, null); break;
        case 33: post(EDIT_KEY_SPAWN_EXIT, null); break;
        case 46: post(EDIT_KEY_SPAWN_DEBRIS, null); break;
        case 42: post(EDIT_KEY_NEW_CENTRAL, null); break;
        case 40: post(TEMP_SAVE_PROGRESS, null); break;
        case 45: post(EDIT_KEY_ROTATE, Integer.valueOf(-15)); break;
        case 51: post(EDIT_KEY_ROTATE, Integer.valueOf(15)); break;
        case 69: post(EDIT_KEY_SCALE, Float.valueOf(-0.1f)); break;
        case 70: post(EDIT_KEY_SCALE, Float.valueOf(0.1f)); break;
        case 54: post(EDIT_KEY_DENSITY, Float.valueOf(-0.1f)); break;
        case 52: post(EDIT_KEY_DENSITY, Float.valueOf(0.1f)); break;
        case 50: post(EDIT_KEY_FORCE, Float.valueOf(-1f)); break;
        case 34: post(EDIT_KEY_FORCE, Float.valueOf(1f)); break;
        case 48: post(EDIT_KEY_TEX, null); break;
        // Two key codes both map to delete.
        case 67:
        case 112: post(EDIT_KEY_DELETE, null); break;
        // Arrows only record the direction here; the movement itself is posted from update.
        case KEY_LEFT: moveX = -1; break;
        case KEY_RIGHT: moveX = 1; break;
        case KEY_UP: moveY = 1; break;
        case KEY_DOWN: moveY = -1; break;
        // Unlisted keys return false and so stay unconsumed.
        default: return false;
        }
        return true;
    }

    /**
     * Releases of keys other than the arrows are left unconsumed.
     */
    public boolean handleKeyUp(int keycode) {
        if (keycode == KEY_LEFT || keycode == KEY_RIGHT) {
            moveX = 0;
        } else if (keycode == KEY_UP || keycode == KEY_DOWN) {
            moveY = 0;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Converts to world coordinates with the camera before dispatching; the button is ignored, and
     * the dispatcher's answer decides whether the event counts as handled. The up and drag
     * handlers below work the same way.
     */
    public boolean onTouchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 world = Services.getCamera().screenToWorld(screenX, screenY);
        return Services.getTouchDispatchers().getGameCoords().touchDown(world.x, world.y, pointer);
    }

    public boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
        Vector2 world = Services.getCamera().screenToWorld(screenX, screenY);
        return Services.getTouchDispatchers().getGameCoords().touchUp(world.x, world.y, pointer);
    }

    public boolean onTouchDragged(int screenX, int screenY, int pointer) {
        Vector2 world = Services.getCamera().screenToWorld(screenX, screenY);
        return Services.getTouchDispatchers().getGameCoords().touchDragged(world.x, world.y, pointer);
    }

    /**
     * The scroll amount reaches the camera unchanged, and the event is always consumed.
     */
    public boolean onScrolled(float amount) {
        Services.getCamera().zoom(amount);
        return true;
    }

    /**
     * Moves the selected object while an arrow key is held.
     */
    public void update(float delta) {
        // Example: moveX = 1, moveY = 0 and delta = 0.016 post a move of (0.16, 0) world units, so
        // the distance follows frame time, not frame count.
        if (moveX != 0 || moveY != 0) {
            post(EDIT_KEY_MOVE, new Vector2(moveX * MOVE_SPEED * delta, moveY * MOVE_SPEED * delta));
        }
    }

    /**
     * Sent with Message.INSTANT and this as sender; the other arguments are null.
     */
    private void post(String type, Object data) {
        Services.getMessageDispatcher().dispatch(new Message(type, data, null, this, null, Message.INSTANT));
    }

    public void dispose() {
        // Resets the global processor only when it is still the one bound here, so a processor set
        // by the next screen is left in place.
        if (multiplexer != null && Gdx.input.getInputProcessor() == multiplexer) {
            Gdx.input.setInputProcessor(null);
        }
        multiplexer = null;
    }
}
