/*
 * Holds one lazily created instance of each engine service in static volatile fields. Every getter
 * is synchronized on the class, so concurrent first calls build only one instance. createAll
 * builds the services up front and clears the disposed flag. disposeAll disposes the services that
 * have dispose, nulls the references, sets the flag and requests garbage collection. After that, a
 * getter builds a fresh instance, so isDisposed is the only record that teardown took place.
 */
package pl.calnovik.gravityescape.engine;

public class Services {

    private static volatile AdManager ads;
    private static volatile Session session;
    private static volatile ServiceHolder controls;
    private static volatile ResourceHolder playGames;
    private static volatile GameServices gameServices;
    private static volatile GameCamera camera;
    private static volatile SoundManager sounds;
    private static volatile MusicManager music;
    private static volatile EffectsManager effects;
    private static volatile Profiler profiler;
    private static volatile FpsCounter fps;
    private static volatile CoordinateCaches touchDispatchers;
    private static volatile MessageDispatcher messageDispatcher;
    private static volatile DebugOverlay debugOverlay;
    /**
     * Set only by createAll and disposeAll.
     */
    private static volatile boolean disposed = false;
    
    public static synchronized EffectsManager getEffects() {
        // Constructing EffectsManager fetches particle assets through getGameServices, so those
        // assets must be loaded before the first call.
        if (effects == null) {
            effects = new EffectsManager();
        }
        
        return effects;
    }

    public static synchronized AdManager getAds() {
        if (ads == null) {
            ads = new AdManager();
        }

        return ads;
    }

    public static synchronized Session getSession() {
        if (session == null) {
            session = new Session();
        }

        return session;
    }

    public static synchronized ServiceHolder getControls() {
        if (controls == null) {
            controls = new ServiceHolder();
        }

        return controls;
    }

    public static synchronized ResourceHolder getPlayGames() {
        // createAll does not build this one; it is created on first request, and disposeAll leaves
        // the reference in place.
        if (playGames == null) {
            playGames = new ResourceHolder();
        }

        return playGames;
    }

    public static synchronized GameServices getGameServices() {
        if (gameServices == null) {
            gameServices = new GameServices();
        }

        return gameServices;
    }

    public static synchronized GameCamera getCamera() {
        if (camera == null) {
            camera = new GameCamera();
        }

        return camera;
    }

    public static synchronized SoundManager getSounds() {
        if (sounds == null) {
            sounds = new SoundManager();
        }

        return sounds;
    }

    public static synchronized MusicManager getMusic() {
        if (music == null) {
            music = new MusicManager();
        }

        return music;
    }

    public static synchronized Profiler getProfiler() {
        if (profiler == null) {
            profiler = new Profiler();
        }

        return profiler;
    }

    public static synchronized FpsCounter getFps() {
        if (fps == null) {
            fps = new FpsCounter();
        }

        return fps;
    }

    public static synchronized CoordinateCaches getTouchDispatchers() {
        if (touchDispatchers == null) {
            touchDispatchers = new CoordinateCaches();
        }

        return touchDispatchers;
    }

    public static synchronized MessageDispatcher getMessageDispatcher() {
        if (messageDispatcher == null) {
            messageDispatcher = new MessageDispatcher();
        }

        return messageDispatcher;
    }

    public static synchronized DebugOverlay getDebugOverlay() {
        if (debugOverlay == null) {
            debugOverlay = new DebugOverlay();
        }
        return debugOverlay;
    }

    /**
     * EffectsManager is built last. Its constructor calls getGameServices, which creates the game
     * services here if they do not exist yet.
     */
    public static synchronized void createAll() {
        // Cleared first, so isDisposed reports false while the services are rebuilt.
        disposed = false;
        getAds();
        getSession();
        getControls();
        getCamera();
        getSounds();
        getMusic();
        getProfiler();
        getFps();
        getTouchDispatchers();
        getMessageDispatcher();
        getDebugOverlay();
        getEffects();
    }

    /**
     * Clears references so the next getter builds fresh instances. Only the game services, sounds,
     * music, touch dispatchers, debug overlay and effects get dispose().
     */
    public static synchronized void disposeAll() {
        disposed = true;
        // Services without a dispose call are simply dropped for collection.
        ads = null;
        session = null;
        controls = null;
        camera = null;
        // Each disposable service is disposed before its field is nulled, so a later getter
        // returns a new instance rather than the disposed one.
        if (gameServices != null) {
            gameServices.dispose();
        }
        gameServices = null;
        if (sounds != null) {
            sounds.dispose();
        }
        sounds = null;
        if (music != null) {
            music.dispose();
        }
        music = null;
        profiler = null;
        fps = null;
        if (touchDispatchers != null) {
            touchDispatchers.dispose();
        }
        touchDispatchers = null;
        messageDispatcher = null;
        if (debugOverlay != null) {
            debugOverlay.dispose();
        }
        
        if (effects != null) {
            effects.dispose();
        }
        effects = null;
        
        debugOverlay = null;

        // System.gc only requests a collection; the JVM may ignore it.
        System.gc();
    }
    
    public static synchronized boolean isDisposed() {
        return disposed;
    }

}
