/*
 * Turns a touch into a new ball: the screen point goes through the camera into world coordinates,
 * the level's palette gives the next background colour, and a colour contrasting with it is picked
 * for the ball before the ball is added to the level. All other input events return false so they
 * pass on to later processors.
 */
package pl.calnovik.gravityescape.entities;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entity2.UserEntity;

/**
 * Launches a ball into the level wherever the screen is touched. Other input is left to the
 * processors after it.
 */
public class BallLauncher implements InputProcessor {
    private final Random random = new Random();
    private World world;
    private Level level;

    public BallLauncher(World world) {
        this.world = world;
    }

    /**
     * The level balls are launched into, with its physics world; a null level launches nothing.
     */
    public void setLevel(Level level, World world) {
        this.level = level;
        this.world = world;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Returning false without a level lets the touch reach the next processor.
        if (level == null) {
            return false;
        }
        Vector2 position = Services.getCamera().screenToWorld(screenX, screenY);
        Color background = level.getParams().nextBackground();
        // The two random arguments fall in 5 to 24 and in 0 to 359.
        level.add(new UserEntity(world, level, position, random.nextInt(20) + 5, random.nextInt(360),
                ColorPalette.pickContrastingColor(background), background));
        // Consuming the touch keeps later processors from acting on it too.
        return true;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    public void dispose() {
        // Only the level is cleared; the world reference stays until setLevel replaces it.
        level = null;
    }
}
