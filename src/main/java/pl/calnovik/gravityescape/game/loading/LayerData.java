package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.math.al;

import java.util.ArrayList;
import java.util.List;

/**
 * A named layer with its own position; polygons and objects start empty, title and label null.
 */
public class LayerData {

    public final al position;
    public final List<PolygonData> polygons;
    public final List<ObjectData> objects;
    public String title;
    public String label;

    public LayerData() {

        position = new al();
        polygons = new ArrayList<PolygonData>();
        objects = new ArrayList<ObjectData>();
    }

}
