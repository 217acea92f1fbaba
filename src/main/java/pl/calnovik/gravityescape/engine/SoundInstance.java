/*
 * Controls one fading playback of a shared Sound for SoundManager. setTarget activates it with a
 * volume and pitch, and deactivate lets it fade out. update, called each frame by the manager,
 * moves currentVolume toward the target and sends volume and pitch to the sound. With an origin
 * set, the volume is also scaled by the owner's distance attenuation. dispose only marks the
 * instance finished; SoundManager then deactivates it and removes it once it has faded out.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;

public class SoundInstance implements Disposable {
    
    final SoundManager owner;
    /**
     * Package-private so SoundManager.update can check it before removing a finished instance.
     */
    boolean playing;
    
    private final Sound sound;
    private long soundId;
    private float targetVolume;
    private float currentVolume;
    private float pitch;
    private float lastPitch;
    
    /**
     * Volume units per second, used for fading in (looping only) and fading out.
     */
    private final float fadeSpeed;
    private final boolean looping;
    
    private boolean active;
    private boolean finished;
    
    private Vector2 origin;
    
    SoundInstance(SoundManager owner, Sound sound, float fadeSpeed,
                             boolean looping) {
        this.owner = owner;
        this.sound = sound;
        this.playing = false;
        this.fadeSpeed = fadeSpeed;
        this.looping = looping;
        active = false;
        origin = null;
    }
    
    void setTarget(float volume, float pitch) {
        active = true;
        this.targetVolume = volume;
        this.pitch = pitch;
    }
    
    final void deactivate() {
        active = false;
    }
    
    void update(float delta, Vector2 listener) {
        if (active) {
            // The first active frame starts the loop silent and keeps its id; the fade begins on
            // the next frame.
            if (!playing) {
                currentVolume = 0;
                soundId = sound.loop(currentVolume, pitch, 0);
                playing = true;
            }
            else {
                if (targetVolume != currentVolume || pitch != lastPitch) {
                    // Looping instances fade in at fadeSpeed per second, so fadeSpeed 0.5 at delta
                    // 0.02 adds 0.01 per frame. Non-looping ones jump to min(1, target) through
                    // the clamp below.
                    if (looping) {
                        currentVolume += fadeSpeed * delta;
                    }
                    else {
                        currentVolume = 1f;
                    }
                    
                    // Clamped to [0, targetVolume]. Because this branch only adds, a lowered
                    // target takes effect at once through the clamp.
                    currentVolume = Math.max(0, Math.min(currentVolume, targetVolume));
                }
            }
        }
        else {
            if (playing) {
                // Fades down at fadeSpeed per second whether looping or not; the clamp also caps
                // it at targetVolume.
                if (currentVolume != 0 || pitch != lastPitch) {
                    currentVolume -= fadeSpeed * delta;
                    currentVolume = Math.max(0, Math.min(currentVolume, targetVolume));
                }
                
                // Reaching exactly 0 stops the playback and clears playing, which lets
                // SoundManager remove a finished instance.
                if (currentVolume == 0) {
                    playing = false;
                    sound.stop(soundId);
                }
            }
        }

        // Volume and pitch are sent every frame; lastPitch records the pitch last sent.
        applyVolume(currentVolume, listener);
        setPitch(pitch);
    }
    
    private void markFinished() {
        finished = true;
    }
    
    final boolean isFinished() {
        return finished;
    }
    
    /**
     * Stops at once with no fade; currentVolume keeps its value until the next start resets it to
     * 0.
     */
    final void reset() {
        playing = false;
        active = false;
        origin = null;
        sound.stop(soundId);
    }
    
    private void setPitch(float pitch) {
        lastPitch = pitch;
        sound.setPitch(soundId, pitch);
    }
    
    private void applyVolume(float volume, Vector2 listener) {
        final float newVolume;
        // With an origin, volume falls off with distance from the listener through
        // SoundManager.attenuation.
        if (origin != null) {
            newVolume = owner.attenuation(listener, origin, volume);
        }
        else {
            newVolume = volume;
        }
        
        sound.setVolume(soundId, newVolume);
    }

    @Override
    public void dispose() {
        // Does not stop the sound; SoundManager.update sees the flag, deactivates the instance and
        // removes it after the fade-out.
        markFinished();
    }
}
