package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.assets.AssetLoaderParameters;

/**
 * Empty parameter type for ShaderLoader.
 */
public class ShaderParameters extends AssetLoaderParameters<String>
{
}
