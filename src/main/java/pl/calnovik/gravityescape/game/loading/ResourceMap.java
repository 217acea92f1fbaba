/*
 * Holds layers looked up by name.
 */
package pl.calnovik.gravityescape.game.loading;

import java.util.HashMap;
import java.util.Map;

public class ResourceMap
{
    public final Map<String, LayerData> byName;


    public ResourceMap()
    {
        // As a HashMap, it keeps one layer per name, and putting the same name again replaces the
        // earlier layer.
        byName = new HashMap<String, LayerData>();
    }

}
