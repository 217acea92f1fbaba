/*
 * Base for touch targets that turn a hit test into press and release callbacks. touchDown and
 * touchUp ask the subclass's contains(x, y), and on a hit they call onPress or onRelease and
 * report the event as handled. The priority is fixed at construction. dispose has to be called to
 * remove the observer from the game-coordinate dispatcher.
 */
package pl.calnovik.gravityescape.input.touch;

import com.badlogic.gdx.utils.Disposable;

import pl.calnovik.gravityescape.engine.Services;

/**
 * Takes its priority from the dispatcher and registers itself during construction. The Services
 * touch dispatchers must therefore exist before any observer is created.
 */
public abstract class BaseTouchObserver implements Disposable, TouchObserver {
    private final int priority;

    public BaseTouchObserver(Side side) {
        // TOP takes a fresh highest priority, so each later TOP observer is placed in front of
        // earlier ones. BOTTOM takes a fresh lowest priority and is placed behind them.
        switch (side) {
        case TOP:
            this.priority = Services.getTouchDispatchers().getGameCoords().nextHighPriority();
            break;
        case BOTTOM:
            this.priority = Services.getTouchDispatchers().getGameCoords().nextLowPriority();
            break;
        default:
            // Only reachable if Side gains a constant. Assigning 0 keeps the final field
            // definitely assigned.
            assert (false);
            this.priority = 0;
        }
        // Registration comes after the priority is set because registerObserver reads
        // getPriority() to choose where to insert.
        Services.getTouchDispatchers().getGameCoords().registerObserver(this);
    }

    @Override
    public boolean touchDown(float x, float y) {
        boolean result = false;
        if (this.contains(x, y)) {
            onPress();
            result = true;
        }
        return result;
    }

    @Override
    public boolean touchUp(float x, float y) {
        boolean result = false;
        if (this.contains(x, y)) {
            onRelease();
            result = true;
        }
        return result;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void dispose() {
        Services.getTouchDispatchers().getGameCoords().unregisterObserver(this);
    }
}
