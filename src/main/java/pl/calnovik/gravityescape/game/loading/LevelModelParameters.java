package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.assets.AssetLoaderParameters;

import pl.calnovik.gravityescape.game.graphics.FontFactory;

/**
 * model reuses an existing factory; columns and rows are parallel arrays.
 */
public class LevelModelParameters extends AssetLoaderParameters<FontFactory>
{
    public FontFactory model;
    public boolean cached;
    public int[] columns;
    public int[] rows;
}
