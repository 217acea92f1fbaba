/*
 * Draws one texture as a square that spins in place near the bottom-right of the screen. The
 * constructor registers an endless tween on the given manager that drives rotation through the
 * TweenAccessor methods, so the spinner only turns while that manager is updated each frame.
 * layout must run before draw, and again on resize, because x, y and size start at zero.
 */
package pl.calnovik.gravityescape.ui.effects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Linear;

/**
 * A small image turning in the bottom-right corner while something loads; one turn per second.
 */
public class LoadingSpinner implements TweenAccessor<LoadingSpinner> {
    private final TextureRegion region;
    private float rotation;
    private float x, y, size;

    public LoadingSpinner(TweenManager manager, Texture texture) {
        region = new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight(), texture.getWidth(), texture.getHeight());
        // Tween type 0 lasts one second and runs linearly from the current rotation (0) to -360
        // degrees, a clockwise turn in libGDX's counterclockwise convention; each repeat restarts
        // from 0, so the angle stays within one turn.
        Tween.to(this, 0, 1).target(-360).ease(Linear.INOUT).repeat(Tween.INFINITY, 0).start(manager);
    }

    /** The spinner is a tenth of the shorter side, a quarter of its size away from the corner. */
    public void layout(int screenWidth, int screenHeight) {
        // Example: 1280x720 gives size 72, x 1190 and y 18, leaving 18 px to the right and bottom
        // edges.
        size = Math.min(screenWidth, screenHeight) * 0.1f;
        x = screenWidth - size * 1.25f;
        y = size * 0.25f;
    }

    public void draw(SpriteBatch batch) {
        // Putting the origin at half the size makes it turn about its centre.
        batch.draw(region, x, y, size / 2, size / 2, size, size, 1, 1, rotation);
    }

    public void setRegion(SpriteBatch batch) {
        draw(batch);
    }

    @Override
    public int getValues(LoadingSpinner target, int tweenType, float[] returnValues) {
        returnValues[0] = target.rotation;
        return 1;
    }

    @Override
    public void setValues(LoadingSpinner target, int tweenType, float[] newValues) {
        target.rotation = newValues[0];
    }
}
