package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class PolygonData {

    public final List<Vector2> points;
    /**
     * Package-private and never set here, so it stays null until assigned.
     */
    Vector2 corners[];

    public PolygonData() {
        points = new ArrayList<Vector2>();
    }

}
