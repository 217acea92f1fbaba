package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;

/**
 * Fades one sound id toward a target volume. setTarget activates it, deactivate fades it out, and
 * after dispose SoundManager removes it once playing is false.
 */
public class SoundInstance implements Disposable {
    
    final SoundManager owner;
    boolean playing;
    
    private final Sound sound;
    private long soundId;
    private float targetVolume;
    private float currentVolume;
    private float pan;
    private float lastPan;
    
    private final float fadeSpeed;
    private final boolean looping;
    
    private boolean active;
    private boolean finished;
    
    private Vector2 attenuation;
    
    SoundInstance(SoundManager owner, Sound sound, float fadeSpeed,
                             boolean looping) {
        this.owner = owner;
        this.sound = sound;
        this.playing = false;
        this.fadeSpeed = fadeSpeed;
        this.looping = looping;
        active = false;
        attenuation = null;
    }
    
    void setTarget(float volume, float pan) {
        active = true;
        this.targetVolume = volume;
        this.pan = pan;
    }
    
    final void deactivate() {
        active = false;
    }
    
    void update(float delta, Vector2 listener) {
        if (active) {
            if (!playing) {
                currentVolume = 0;
                // currentVolume is 0 when the id is obtained, so the level rises over the
                // following frames.
                soundId = sound.loop(currentVolume, pan, 0);
                playing = true;
            }
            else {
                if (targetVolume != currentVolume || pan != lastPan) {
                    // Only looping instances ramp up, e.g. fadeSpeed 0.5 at delta 0.1 adds 0.05.
                    // One-shots jump to 1, which the clamp caps at targetVolume.
                    if (looping) {
                        currentVolume += fadeSpeed * delta;
                    }
                    else {
                        currentVolume = 1f;
                    }
                    
                    currentVolume = Math.max(0, Math.min(currentVolume, targetVolume));
                }
            }
        }
        else {
            if (playing) {
                if (currentVolume != 0 || pan != lastPan) {
                    currentVolume -= fadeSpeed * delta;
                    currentVolume = Math.max(0, Math.min(currentVolume, targetVolume));
                }
                
                // The clamp makes an exact 0 reachable, and playing clears only then.
                if (currentVolume == 0) {
                    playing = false;
                    sound.stop(soundId);
                }
            }
        }

        // Volume and pan are sent every frame; lastPan records the pan last sent.
        applyVolume(currentVolume, listener);
        setPan(pan);
    }
    
    private void markFinished() {
        finished = true;
    }
    
    final boolean isFinished() {
        return finished;
    }
    
    final void reset() {
        playing = false;
        active = false;
        attenuation = null;
        sound.stop(soundId);
    }
    
    private void setPan(float pan) {
        lastPan = pan;
        sound.setPitch(soundId, pan);
    }
    
    private void applyVolume(float volume, Vector2 listener) {
        final float newVolume;
        // With an attenuation origin set, volume falls off with the distance to listener through
        // SoundManager.attenuation.
        if (attenuation != null) {
            newVolume = owner.attenuation(listener, attenuation, volume);
        }
        else {
            newVolume = volume;
        }
        
        sound.setVolume(soundId, newVolume);
    }

    /**
     * Only marks the instance finished. The Sound is cached in SoundManager and shared between
     * instances, so it is not disposed here.
     */
    @Override
    public void dispose() {
        markFinished();
    }
}
