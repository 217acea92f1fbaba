package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.assets.AssetLoaderParameters;

import pl.calnovik.gravityescape.game.graphics.FontFactory;

/**
 * factory reuses an existing factory; sizes and pageSizes are parallel arrays.
 */
public class LevelModelParameters extends AssetLoaderParameters<FontFactory>
{
    public FontFactory model;
    public boolean cached;
    public int[] columns;
    public int[] rows;
}
