/*
 * Splash phases that LoadingScreen steps through in order.
 */
package pl.calnovik.gravityescape.screen;

enum LoadingState {
    DURING_FADE_IN, FADE_IN_ENDED, DURING_FADE_OUT, FADE_OUT_ENDED;
}
