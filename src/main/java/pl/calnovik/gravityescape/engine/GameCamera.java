package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.math.Vector3;

import pl.calnovik.gravityescape.GameSettings;

/**
 * Trzyma kamerę i udostępnia API do konwersji pomiędzy kordami ekranowymi a świata.
 * 
 * <br> W trybie debug zoom kamery nie jest ograniczany
 */
public class GameCamera {

    /**
     * volatile covers only this reference, not the camera fields changed by zoom and moveTo.
     */
    private volatile OrthographicCamera camera;


    protected GameCamera() {
        this.camera = new OrthographicCamera();

        // 20 lies inside the 10 to 40 range that zoom enforces outside debug mode.
        this.camera.zoom = 20;
        this.camera.position.set(0, 0, 0);
        fitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    /** Ustawia kamere "idealnie" dopasowując całą szerokość ekranu i dostosowując wysokość do aspect ratio. */
    public float fitViewport(float deviceWidth, float deviceHeight) {
        float aspectRatio = deviceHeight / deviceWidth;

        camera.viewportWidth = 10;
        camera.viewportHeight = 10 * aspectRatio;
        camera.update();
        return aspectRatio;
    }

    /** Przesuwa kamerę na podaną pozycję, nie zmieniając zoomu */
    public void moveTo(Vector2 loc) {
        // When the position is unchanged, both the update and the sound notification are skipped.
        if (loc.x != camera.position.x || loc.y != camera.position.y) {
            camera.position.set(loc, 0);
            Services.getSounds().updateRange(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), camera.zoom, 40);
            camera.update();
        }
    }

    public OrthographicCamera getCamera() {
        return camera;
    }

    /**
     * Zooms in and out. Outside debug mode zoom is kept between 10 and 40
     * 
     * @param value positive for zoom out and negative for zoom in
     */
    public void zoom(float value) {
        // The change is relative to the current value: 0.1 takes 20 to 22, and -0.1 takes 20 to
        // 18. A value of -1 gives 0, which the clamp raises to 10 outside debug.
        camera.zoom +=  camera.zoom * value;

        // W trybie debug zoom nie jest ograniczany
        if (!GameSettings.debugEnabled) {
            if (camera.zoom < 10) camera.zoom = 10;
            if (camera.zoom > 40) camera.zoom = 40;
        }

        camera.update();
    }

    /**
     * Every conversion allocates new vectors.
     */
    public Vector2 screenToWorld(Vector2 loc) {
        Vector3 vec = unprojectPoint(loc.x, loc.y, 0);
        return new Vector2(vec.x, vec.y);
    }

    public Vector2 screenToWorld(float x, float y) {
        Vector3 vec = unprojectPoint(x, y, 0);
        return new Vector2(vec.x, vec.y);
    }

    public Vector3 unprojectPoint(float x, float y, float z) {
        Vector3 vec = new Vector3(x, y, z);
        camera.unproject(vec);

        return vec;
    }

    public Vector2 worldToScreen(Vector2 loc) {
        Vector3 vec = projectPoint(loc.x, loc.y, 0);
        return new Vector2(vec.x, vec.y);
    }

    public Vector2 worldToScreen(float x, float y) {
        Vector3 vec = projectPoint(x, y, 0);
        return new Vector2(vec.x, vec.y);
    }

    public Vector3 projectPoint(float x, float y, float z) {
        Vector3 vec = new Vector3(x, y, z);
        camera.project(vec);

        return vec;
    }

}
