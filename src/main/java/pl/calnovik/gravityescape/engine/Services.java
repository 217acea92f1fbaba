package pl.calnovik.gravityescape.engine;

/**
 * Lazily created, process-wide instances. Every accessor is synchronized, so each is built at most
 * once until disposeAll clears it.
 */
public class Services {

    private static volatile AdManager assets;
    private static volatile Session session;
    private static volatile ServiceHolder controls;
    private static volatile ResourceHolder renderer;
    private static volatile GameServices physics;
    private static volatile GameCamera camera;
    private static volatile SoundManager sounds;
    private static volatile MusicManager music;
    private static volatile EffectsManager effects;
    private static volatile Profiler levels;
    private static volatile FpsCounter fps;
    private static volatile CoordinateCaches entities;
    private static volatile MessageDispatcher textures;
    private static volatile DebugOverlay hud;
    private static volatile boolean disposed = false;
    
    public static synchronized EffectsManager getEffects() {
        if (effects == null) {
            effects = new EffectsManager();
        }
        
        return effects;
    }

    public static synchronized AdManager getAssets() {
        if (assets == null) {
            assets = new AdManager();
        }

        return assets;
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

    public static synchronized ResourceHolder getRenderer() {
        if (renderer == null) {
            renderer = new ResourceHolder();
        }

        return renderer;
    }

    public static synchronized GameServices getPhysics() {
        if (physics == null) {
            physics = new GameServices();
        }

        return physics;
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

    public static synchronized Profiler getLevels() {
        if (levels == null) {
            levels = new Profiler();
        }

        return levels;
    }

    public static synchronized FpsCounter getFps() {
        if (fps == null) {
            fps = new FpsCounter();
        }

        return fps;
    }

    public static synchronized CoordinateCaches getEntities() {
        if (entities == null) {
            entities = new CoordinateCaches();
        }

        return entities;
    }

    public static synchronized MessageDispatcher getTextures() {
        if (textures == null) {
            textures = new MessageDispatcher();
        }

        return textures;
    }

    public static synchronized DebugOverlay getHud() {
        if (hud == null) {
            hud = new DebugOverlay();
        }
        return hud;
    }

    /**
     * EffectsManager is built last. Its constructor calls getGameServices, which creates the game
     * services here if they do not exist yet.
     */
    public static synchronized void createAll() {
        disposed = false;
        getAssets();
        getSession();
        getControls();
        getCamera();
        getSounds();
        getMusic();
        getLevels();
        getFps();
        getEntities();
        getTextures();
        getHud();
        getEffects();
    }

    /**
     * Clears references so the next getter builds fresh instances. Only the game services, sounds,
     * music, touch dispatchers, debug overlay and effects get dispose().
     */
    public static synchronized void disposeAll() {
        disposed = true;
        assets = null;
        session = null;
        controls = null;
        camera = null;
        if (physics != null) {
            physics.dispose();
        }
        physics = null;
        if (sounds != null) {
            sounds.dispose();
        }
        sounds = null;
        if (music != null) {
            music.dispose();
        }
        music = null;
        levels = null;
        fps = null;
        if (entities != null) {
            entities.dispose();
        }
        entities = null;
        textures = null;
        if (hud != null) {
            hud.dispose();
        }
        
        if (effects != null) {
            effects.dispose();
        }
        effects = null;
        
        hud = null;

        // Only a request to the VM; collection is not guaranteed.
        System.gc();
    }
    
    /**
     * True from disposeAll until the next createAll; calling individual getters does not reset it.
     */
    public static synchronized boolean isDisposed() {
        return disposed;
    }

}
