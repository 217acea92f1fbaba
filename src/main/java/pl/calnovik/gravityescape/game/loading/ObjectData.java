package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.math.Vector2;

/**
 * Holds an object's position and speed, which starts at 0.
 */
public class ObjectData
{

    public final Vector2 position = new Vector2();
    public float speed;
    
}
