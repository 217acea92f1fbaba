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
        this.camera.m = 20;
        this.camera.a.a(0, 0, 0);
        fitViewport(Gdx.b.a(), Gdx.b.b());
    }

    /** Ustawia kamere "idealnie" dopasowując całą szerokość ekranu i dostosowując wysokość do aspect ratio. */
    public float fitViewport(float deviceWidth, float deviceHeight) {
        float aspectRatio = deviceHeight / deviceWidth;

        camera.j = 10;
        camera.k = 10 * aspectRatio;
        camera.a();
        return aspectRatio;
    }

    /** Przesuwa kamerę na podaną pozycję, nie zmieniając zoomu */
    public void moveTo(Vector2 loc) {
        // When the position is unchanged, both the update and the sound notification are skipped.
        if (loc.d != camera.a.a || loc.e != camera.a.b) {
            camera.a.a(loc, 0);
            Services.getSounds().updateRange(Gdx.b.a(), Gdx.b.b(), camera.m, 40);
            camera.a();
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
        camera.m +=  camera.m * value;

        // W trybie debug zoom nie jest ograniczany
        if (!GameSettings.debugEnabled) {
            if (camera.m < 10) camera.m = 10;
            if (camera.m > 40) camera.m = 40;
        }

        camera.a();
    }

    /**
     * Every conversion allocates new vectors.
     */
    public Vector2 screenToWorld(Vector2 loc) {
        Vector3 vec = unprojectPoint(loc.d, loc.e, 0);
        return new Vector2(vec.a, vec.b);
    }

    public Vector2 screenToWorld(float x, float y) {
        Vector3 vec = unprojectPoint(x, y, 0);
        return new Vector2(vec.a, vec.b);
    }

    public Vector3 unprojectPoint(float x, float y, float z) {
        Vector3 vec = new Vector3(x, y, z);
        camera.a(vec);

        return vec;
    }

    public Vector2 worldToScreen(Vector2 loc) {
        Vector3 vec = projectPoint(loc.d, loc.e, 0);
        return new Vector2(vec.a, vec.b);
    }

    public Vector2 worldToScreen(float x, float y) {
        Vector3 vec = projectPoint(x, y, 0);
        return new Vector2(vec.a, vec.b);
    }

    public Vector3 projectPoint(float x, float y, float z) {
        Vector3 vec = new Vector3(x, y, z);
        camera.b(vec);

        return vec;
    }

}
