/*
 * Loads and caches Sound assets from an injected AssetManager and plays them in three ways:
 * one-shot plays scaled by the global sound volume, the fixed looping sounds started by
 * loadSounds, and SoundInstance objects that fade under update. attenuation applies linear falloff
 * over hearingRange, which updateRange derives from the camera. setAssetManager must be called
 * before any sound is first requested, and setListenerPosition before renderRange.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import pl.calnovik.gravityescape.GameSettings;

public class SoundManager implements Disposable {

    // gracz
    private Vector2 listener;
    /**
     * World-space radius. It stays 0 until updateRange runs, and while it is 0, attenuation
     * returns 0.
     */
    private float hearingRange;

    // audio
    private float soundVolume;
    private AssetManager assetManager;

    // dźwięki
    private final HashMap<String, Sound> loadedSounds;
    private ArrayList<LoopingSound> loopingSounds;
    private final Array<SoundInstance> activeSounds;

    protected SoundManager() {
        loadedSounds = new HashMap<String, Sound>();
        // The soundsVol preference, or 0 when it is unset.
        soundVolume = Gdx.app.getPreferences("Options").getFloat("soundsVol");
        activeSounds = new Array<SoundInstance>();
    }

    public void setAssetManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public void setListenerPosition(Vector2 listener) {
        this.listener = listener;
    }

    public void updateRange(float width, float height, float zValue, float camZ) {
        // Takes the x of getCamera().unprojectPoint at screen x = max(width, height) and at 0,
        // halves the span, rescales it by camZ / zValue and adds 20%. For example, a span of 20
        // with camZ 10 and zValue 5 gives 10, then 20, then 24.
        float start = Services.getCamera().unprojectPoint((int) Math.max(width, height), 0.0f, 0.0f).x;
        float end = Services.getCamera().unprojectPoint(0.0f, 0.0f, 0.0f).x;

        float range = (start - end) / 2;
        range *= camZ / zValue;
        float increase = 0.2f;
        range += range * increase;
        hearingRange = range;
    }

    public void renderRange(ShapeRenderer renderer) {
        // Draws the hearing circle in white as a line shape, then restores the renderer's previous
        // colour.
        Vector2 pos = listener.cpy();
        Color oldColor = renderer.getColor().cpy();
        renderer.setColor(Color.WHITE.cpy());
        renderer.begin(ShapeRenderer.ShapeType.Line);
        renderer.circle(pos.x, pos.y, hearingRange);
        renderer.end();
        renderer.setColor(oldColor);
    }

    public void playSound(String sound, float volume) {
        playSound(sound, volume, 1.0f);
    }

    public void playSound(String sound, float volume, float pitch) {
        // The returned playback id is dropped, so this sound cannot be changed later; pan is 0.
        loadSound(sound).play(soundVolume * volume, pitch, 0.0f);
    }

    public float attenuation(Vector2 listenerPosition, Vector2 origin, float volume) {
        // Guards the division by hearingRange below.
        if (hearingRange <= 0) {
            return 0;
        }

        // Linear falloff: full volume at the listener and zero at hearingRange or beyond. For
        // example, range 24, distance 6 and volume 0.8 give (1 - 0.25) * 0.8 = 0.6.
        float distance = origin.dst(listenerPosition);
        distance = Math.max(0, Math.min(distance, hearingRange));
        float result = (1 - distance / hearingRange) * volume;
        // Out-of-range results throw when GameSettings.DEBUG is on. Otherwise NaN and negatives
        // become 0, and values above 1 or infinite become 1.
        if (result < 0 || result > 1 || Float.isNaN(result) || Float.isInfinite(result)) {
            if (GameSettings.DEBUG) {
                throw new RuntimeException("nie prawidłowa wartość dźwięku: " + result);
            }

            if (result < 0 || Float.isNaN(result)) {
                return 0;
            }

            if (result > 1 || Float.isInfinite(result)) {
                return 1;
            }
        }

        return result;
    }

    public SoundInstance loopSound(String sound) {
        // With fade speed 0.5, a looping fade from 0 to 1 takes two seconds.
        return createSound(sound, 0.5f, true);
    }

    public SoundInstance createSound(String sound, float fade, boolean loop) {
        // Each call adds a new instance to activeSounds; it is removed only after dispose and a
        // completed fade-out.
        SoundInstance si = new SoundInstance(this, loadSound(sound), fade, loop);
        activeSounds.add(si);

        return si;
    }

    public void setSoundVolume(SoundInstance sound, float volume) {
        setSoundVolume(sound, volume, 1.0f);
    }

    public void setSoundVolume(SoundInstance sound, float volume, float pitch) {
        // The target is scaled by the global sound volume when it is set, so a later setVolume
        // does not rescale targets already given.
        sound.setTarget(soundVolume * volume, pitch);
    }

    public void stopSound(SoundInstance sound) {
        sound.deactivate();
    }

    public void stopAll() {
        for (Sound sound : loadedSounds.values()) {
            // Sound.stop ends every playback of that sound, including the loadSounds loops and
            // SoundInstance playbacks; the instances are then deactivated so their state winds
            // down too.
            sound.stop();
        }

        stopActiveSounds();
    }

    /**
     * Same as stopAll, except that instances are reset immediately instead of fading.
     */
    public void pauseAll() {
        for (Sound sound : loadedSounds.values()) {
            sound.stop();
        }

        haltActiveSounds();
    }

    public void haltActiveSounds() {
        for (SoundInstance si : activeSounds) {
            si.reset();
        }
    }

    public void stopActiveSounds() {
        for (SoundInstance si : activeSounds) {
            si.deactivate();
        }
    }

    public void loadSounds() {
        // Created lazily and emptied on each call, so repeated calls do not duplicate entries.
        if (loopingSounds == null) {
            loopingSounds = new ArrayList<LoopingSound>();
        }

        loopingSounds.clear();

        // Each file starts looping at once at its base volume times the current soundVolume, and
        // must already be loaded in the AssetManager.
        addLoopingSound("sounds/talk.mp3", 0.2f);
        addLoopingSound("sounds/gravity-point-active.wav", 0.5f);
        addLoopingSound("sounds/level-success.mp3", 0.5f);
    }

    private void addLoopingSound(String sound, float volume) {
        addLoopingSound(sound, volume, 1.0f);
    }

    private void addLoopingSound(String sound, float volume, float pitch) {
        LoopingSound loop = new LoopingSound(loadSound(sound), volume);
        loopingSounds.add(loop);
        loop.play(soundVolume, pitch);
    }

    public void setVolume(float volume) {
        soundVolume = volume;

        // Loops were started at base times soundVolume, so passing the new volume keeps each base
        // ratio; SoundInstances keep the targets they were given earlier.
        for (LoopingSound loop : loopingSounds) {
            loop.setVolume(volume);
        }
    }

    public void clearSounds() {
        stopAll();
        // Drops the loop objects after stopping them; the loaded Sound objects stay cached.
        loopingSounds.clear();
    }

    public void update(float delta) {
        Iterator<SoundInstance> iterator = activeSounds.iterator();

        while (iterator.hasNext()) {
            SoundInstance sound = iterator.next();
            // Every instance is stepped each frame, active or not, so fades progress and volume
            // and pitch are sent again.
            sound.update(delta, listener);

            if (sound.isFinished()) {
                stopSound(sound);

                if (!sound.playing) {
                    iterator.remove();
                }
            }
        }
    }

    private Sound loadSound(String path) {
        // A cache hit returns the same Sound. On a miss the asset must already be loaded, since
        // AssetManager.get throws otherwise.
        Sound sound = loadedSounds.get(path);

        if (sound == null) {
            if (assetManager == null) {
                throw new RuntimeException("niezaładowany AssetManager");
            }

            sound = assetManager.get(path, Sound.class);
            loadedSounds.put(path, sound);
        }

        return sound;
    }

    @Override
    public void dispose() {
        // Stops playback and resets the instances; the cached Sound objects are not disposed here.
        pauseAll();
    }

}
