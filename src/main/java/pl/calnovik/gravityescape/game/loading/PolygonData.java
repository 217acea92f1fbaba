package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.math.al;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertices live in points; corners is not set by the constructor and starts null.
 */
public class PolygonData {

    public final List<al> points;
    al corners[];

    public PolygonData() {
        points = new ArrayList<al>();
    }

}
