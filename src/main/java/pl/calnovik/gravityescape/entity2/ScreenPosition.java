/*
 * Pairs a speech bubble with a position snapped to whole units; x and y stay mutable after
 * construction.
 */
package pl.calnovik.gravityescape.entity2;

import com.badlogic.gdx.math.Vector2;

class ScreenPosition {
    final SpeechBubble owner;
    int x, y;

    /**
     * Both values are rounded half up, so 2.5 gives 3 and -2.5 gives -2.
     */
    public ScreenPosition(SpeechBubble owner, Vector2 position) {
        this.owner = owner;
        x = Math.round(position.x);
        y = Math.round(position.y);
    }
}
