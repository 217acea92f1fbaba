/*
 * Empty parameter type that DataAssetLoader needs for its generic signature.
 */
package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.assets.AssetLoaderParameters;

public class DataLoaderParameters extends AssetLoaderParameters<DataFile>
{
}
