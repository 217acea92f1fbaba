/*
 * Supplies the type general data assets are loaded as: getAssetsClass answers DataFile, which
 * holds a file's text.
 */
package pl.calnovik.gravityescape;

import pl.calnovik.gravityescape.game.loading.DataFile;

/**
 * Paths of the general data assets, loaded by DataAssetLoader. LoadingScreen queues every public
 * static String field here; the game has none at present.
 */
public class GeneralAssetsPaths {

    public static Class<?> getAssetsClass() {
        return DataFile.class;
    }
}
