/*
 * Lets tweens read and write an actor's alpha or x; each type handles one value, and unknown types
 * read nothing and write nothing.
 */
package pl.calnovik.gravityescape.ui.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor registered for scene2d actors: type 0 is the colour's alpha, type 1 the x position.
 */
public class ActorAccessor implements TweenAccessor<Actor> {
    public static final int ALPHA = 0;
    public static final int POSITION_X = 1;

    @Override
    public int getValues(Actor target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case ALPHA:
                returnValues[0] = target.getColor().a;
                // The returned count tells the tween how many values to interpolate; an unknown
                // type returns 0.
                return 1;
            case POSITION_X:
                returnValues[0] = target.getX();
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void setValues(Actor target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case ALPHA:
                // Clamped to 0..1 so an easing that overshoots cannot leave alpha out of range.
                target.getColor().a = Math.max(0, Math.min(newValues[0], 1));
                break;
            case POSITION_X:
                target.setX(newValues[0]);
                break;
        }
    }
}
