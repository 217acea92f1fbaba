/*
 * A mutable position with a fixed radius; getPosition returns the stored vector itself, so changes
 * to it move the bubble.
 */
package pl.calnovik.gravityescape.entities.cutscene;

import com.badlogic.gdx.math.Vector2;

/**
 * A bubble of the cutscene; its screen position is moved by tweens (BodyPositionAccessor, type 0).
 */
public class OrbitingBubble {
    private final Vector2 position;
    /**
     * Half the drawn width and height.
     */
    private final float radius;

    public OrbitingBubble(float x, float y, float radius) {
        this.position = new Vector2(x, y);
        this.radius = radius;
    }

    public Vector2 getPosition() {
        return position;
    }

    public float getRadius() {
        return radius;
    }
}
