/*
 * Owns two TouchDispatcher instances, one labelled for game coordinates and one for camera
 * coordinates, created lazily by their getters and released together on dispose.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.utils.Disposable;

import pl.calnovik.gravityescape.input.touch.TouchDispatcher;

/** 
 * Trzyma dwa obiekty {@link TouchDispatcher}: dla kordów gry i dla kordów kamery.
 */
public class CoordinateCaches implements Disposable {

    private TouchDispatcher gameCoords;
    private TouchDispatcher cameraCoords;


    /**
     * Both getters run here so the fields are non-null from construction on, which dispose relies
     * on.
     */
    protected CoordinateCaches() {
        getGameCoords();
        getCameraCoords();
    }

    public TouchDispatcher getGameCoords() {
        if (gameCoords == null) {
            gameCoords = new TouchDispatcher("mGameCords");
        }

        return gameCoords;
    }

    public TouchDispatcher getCameraCoords() {
        if (cameraCoords == null) {
            cameraCoords = new TouchDispatcher("mCameraCords");
        }

        return cameraCoords;
    }

    @Override
    public void dispose() {
        gameCoords.dispose();
        cameraCoords.dispose();
    }

}
