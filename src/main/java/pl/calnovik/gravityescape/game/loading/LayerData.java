package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one layer: its offset, the polygons and objects in it, and two text fields.
 */
public class LayerData {

    public final Vector2 position;
    public final List<PolygonData> polygons;
    public final List<ObjectData> objects;
    public String title;
    public String label;

    public LayerData() {

        // The final collections are created here, so they are never null, while title and label
        // start as null.
        position = new Vector2();
        polygons = new ArrayList<PolygonData>();
        objects = new ArrayList<ObjectData>();
    }

}
