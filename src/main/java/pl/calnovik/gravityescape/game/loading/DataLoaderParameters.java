package pl.calnovik.gravityescape.game.loading;

/**
 * Carries no options; it only types DataAssetLoader's parameter slot.
 */
public class DataLoaderParameters extends com.badlogic.gdx.a.c<DataFile>
{
}
