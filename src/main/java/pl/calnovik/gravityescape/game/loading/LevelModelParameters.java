package pl.calnovik.gravityescape.game.loading;

import pl.calnovik.gravityescape.game.graphics.FontFactory;

/**
 * model reuses an existing factory; columns and rows are parallel arrays.
 */
public class LevelModelParameters extends com.badlogic.gdx.a.c<FontFactory>
{
    public FontFactory model;
    public boolean cached;
    public int[] columns;
    public int[] rows;
}
