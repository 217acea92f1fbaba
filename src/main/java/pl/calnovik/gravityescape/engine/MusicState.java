/*
 * Lists the four phases of MusicManager's playback state machine, which update steps once per
 * call.
 */
package pl.calnovik.gravityescape.engine;

enum MusicState {

    FADE_IN,
    FADE_OUT,
    PLAYING,
    STOPPED

}
