package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.assets.AssetLoaderParameters;

import pl.calnovik.gravityescape.game.graphics.FontFactory;

/**
 * factory reuses an existing factory; sizes and pageSizes are parallel arrays.
 */
public class LevelModelParameters extends AssetLoaderParameters<FontFactory>
{
    public FontFactory factory;
    public boolean cached;
    public int[] sizes;
    public int[] pageSizes;
}
