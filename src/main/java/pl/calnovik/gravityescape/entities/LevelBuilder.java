/*
 * Seeds local storage with a default editor map the first time only, so a map the editor has since
 * saved is never overwritten.
 */
package pl.calnovik.gravityescape.entities;

import pl.calnovik.gravityescape.persistence.FilePaths;
import pl.calnovik.gravityescape.persistence.MapFile;

/**
 * Builds the editor map "map-9999-1" in local storage when it is not there yet: the gravity
 * points of the menu's background world, which the editor may change and save.
 */
public class LevelBuilder {
    /**
     * Four gravity points, none controllable: one marked central at the origin, one marked
     * orbiting, two plain.
     */
    private static final String MAP =
            "<root version=\"1.0\" mapchapter=\"9999\" maplevel=\"1\">\n"
            + "<gravitypoint locx=\"-60.0\" locy=\"25.0\" controllable=\"false\" density=\"0.6\" radius=\"4.0\"/>\n"
            + "<gravitypoint locx=\"55.0\" locy=\"-20.0\" controllable=\"false\" density=\"0.5\" radius=\"5.0\"/>\n"
            + "<gravitypoint locx=\"0.0\" locy=\"0.0\" controllable=\"false\" central=\"true\" density=\"0.4\" radius=\"3.0\"/>\n"
            + "<gravitypoint locx=\"20.0\" locy=\"35.0\" controllable=\"false\" orbiting=\"true\" density=\"0.3\" radius=\"2.0\"/>\n"
            + "</root>\n";

    public static void build() {
        String name = Level.mapName(9999, 1);
        if (!new MapFile(name, false).exists()) {
            // The false argument overwrites rather than appends, though this runs only when the
            // file is missing.
            FilePaths.getLocal(MapFile.getMapPath(name)).writeString(MAP, false);
        }
    }
}
