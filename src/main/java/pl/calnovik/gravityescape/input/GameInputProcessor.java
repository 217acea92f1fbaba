/*
 * Adapts libGDX input events to a GameInput object. Key, touch and drag events are passed through
 * unchanged, and whatever the game returns tells libGDX whether the event was handled. Scroll
 * amounts are scaled down first. Typed characters and mouse movement are always reported as
 * unhandled.
 */
package pl.calnovik.gravityescape.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

import pl.calnovik.gravityescape.GameInput;

public class GameInputProcessor implements InputProcessor {
    private final GameInput game;

    public GameInputProcessor(GameInput game) {
        this.game = game;
        // Catching the back key means it arrives here as a key event instead of triggering the
        // platform's default back action.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public boolean keyDown(int keycode) {
        return game.handleKeyDown(keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        return game.handleKeyUp(keycode);
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return game.onTouchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return game.onTouchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return game.onTouchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        // One scroll notch (amount 1) reaches the game as 0.3f, and -2 becomes -0.6f.
        return game.onScrolled(amount * 0.3f);
    }
}
