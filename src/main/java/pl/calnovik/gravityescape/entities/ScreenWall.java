/*
 * Wraps a static Box2D box and keeps the values it was built from, which the getters return
 * unchanged.
 */
package pl.calnovik.gravityescape.entities;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import com.badlogic.gdx.physics.box2d.World;

/**
 * A static box that balls bounce off. Rotation is in degrees.
 */
public class ScreenWall {
    private final Body body;
    private final Vector2 position;
    private final float width;
    private final float height;
    private final float rotation;

    public ScreenWall(World world, Vector2 position, float width, float height, float degrees) {
        // Copied so a caller later changing its own vector does not move the stored position.
        this.position = position.cpy();
        this.width = width;
        this.height = height;
        // Kept in degrees, the same unit passed to createStaticBox.
        this.rotation = degrees;
        this.body = BodyFactory.createStaticBox(world, position, width, height, 0.5f, degrees);
        // Lets code that finds the body, such as in a contact, get back to this wall.
        this.body.setUserData(this);
    }

    /** XML tag of walls in map files. */
    public static String typeName() {
        return "wall";
    }

    public Body getBody() {
        return body;
    }

    public Vector2 getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }
}
