/*
 * Keeps a count, stored in the libGDX preferences named pl.calnovik.gravityescape.Settings, that
 * static methods raise by one, reset to zero and read, and separately holds one Observable set
 * from outside.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import pl.calnovik.gravityescape.observer.Observable;

/**
 * Licznik od ostatniej reklamy oraz kontroler reklam
 */
public class AdManager {

    /** Klucz wartości zapisanej w preferencjach, który przechowuje licznik od ostatniej reklamy */
    private final static String AD_COUNTER = "pref_fils_since_last_ad";
    
    private Observable adController;


    protected AdManager() {
        // Protected!
    }

    /**
     * Read-modify-write through preferences: a count of 2 becomes 3 and is flushed at once; a
     * missing key counts as 0, so the first call stores 1.
     */
    public static void incrementAdCounter() {
        saveAdCounter(getAdCounter() + 1);
    }

    public static void resetAdCounter() {
        saveAdCounter(0);
    }

    public static int getAdCounter() {
        return Gdx.app.getPreferences("pl.calnovik.gravityescape.Settings").getInteger(AD_COUNTER, 0);
    }

    private static void saveAdCounter(int value) {
        Preferences pref = Gdx.app.getPreferences("pl.calnovik.gravityescape.Settings");

        pref.putInteger(AD_COUNTER, value);
        pref.flush();
    }

    public Observable getAdController() {
        return adController;
    }

    public void setAdController(Observable adListener) {
        this.adController = adListener;
    }

}
