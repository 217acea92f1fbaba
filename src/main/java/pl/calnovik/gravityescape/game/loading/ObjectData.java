package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.math.al;

/**
 * One placed object with its position and speed, kept in LayerData.objects.
 */
public class ObjectData
{

    public final al position = new al();
    public float speed;
    
}
