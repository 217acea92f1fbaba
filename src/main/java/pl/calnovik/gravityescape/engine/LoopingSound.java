/*
 * Wraps a Sound that loops from the moment play is called. Every volume is scaled by a fixed base
 * volume, and the playback id returned by loop is kept so setVolume reaches that same playback.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.audio.Sound;

class LoopingSound {
    
    private final Sound sound;
    private final float baseVolume;
    private long soundId;
    
    public LoopingSound(Sound sound, float baseVolume) {
        this.sound = sound;
        this.baseVolume = baseVolume;
    }
    
    public void play(final float volume, float pitch) {
        soundId = sound.loop(baseVolume * volume, pitch, 0);
    }
    
    public void setVolume(float volume) {
        sound.setVolume(soundId, baseVolume * volume);
    }
}
