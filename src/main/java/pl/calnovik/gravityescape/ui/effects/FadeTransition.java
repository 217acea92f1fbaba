/*
 * Acts as its own tween accessor and callback: Tween.to(this, ...) uses the target itself as
 * accessor when it implements TweenAccessor, and each tween reports its end back through onEvent.
 * start is the one path into a tween: it kills any running tween on this object, clears finished
 * and sets the starting alpha. draw tints the batch by alpha and then restores opaque white.
 */
package pl.calnovik.gravityescape.ui.effects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

/**
 * A full-screen image whose alpha is tweened: fade in, fade out or pulse. isFinished() turns true
 * when a fade ends (for a pulse, when the first rise ends) and markStarted() clears it.
 */
public class FadeTransition implements TweenAccessor<FadeTransition>, TweenCallback {
    private final TextureRegion region;
    private float alpha;
    private float x, y, width, height;
    private boolean finished;

    public FadeTransition(Texture texture) {
        // The region covers the whole texture.
        region = new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight(), texture.getWidth(), texture.getHeight());
        width = texture.getWidth();
        height = texture.getHeight();
    }

    public void fadeIn(TweenManager manager, float seconds) {
        start(manager, 0, 1, seconds, 0);
    }

    public void fadeOut(TweenManager manager, float seconds) {
        // Starts from the current alpha so fading out in the middle of a fade-in does not jump.
        start(manager, alpha, 0, seconds, 0);
    }

    /** Rises to full alpha and falls back, again and again. */
    public void pulse(TweenManager manager, float seconds) {
        // Swings between 0.3 and 1, so it never goes fully dark.
        start(manager, 0.3f, 1, seconds, Tween.INFINITY);
    }

    private void start(TweenManager manager, float from, float to, float seconds, int repeats) {
        // Without this an earlier tween would keep writing alpha alongside the new one.
        manager.killTarget(this);
        finished = false;
        alpha = from;
        Tween tween = Tween.to(this, 0, seconds).target(to).setCallback(this)
                .setCallbackTriggers(TweenCallback.END);
        if (repeats != 0) {
            tween.repeatYoyo(repeats, 0);
        }
        tween.start(manager);
    }

    public boolean isFinished() {
        return finished;
    }

    public void markStarted() {
        finished = false;
    }

    /** Scales the image to cover the screen, keeping its aspect, centred. */
    public void fitToScreen(int screenWidth, int screenHeight) {
        // Cover scale: a 512x256 image on 1280x720 takes max(2.5, 2.8125) = 2.8125 and becomes
        // 1440x720 at x = -80, y = 0, so the sides are cropped. An empty region just fills the
        // screen.
        float scale = region.getRegionWidth() == 0 || region.getRegionHeight() == 0 ? 1
                : Math.max((float) screenWidth / region.getRegionWidth(), (float) screenHeight / region.getRegionHeight());
        width = region.getRegionWidth() == 0 ? screenWidth : region.getRegionWidth() * scale;
        height = region.getRegionHeight() == 0 ? screenHeight : region.getRegionHeight() * scale;
        x = (screenWidth - width) / 2;
        y = (screenHeight - height) / 2;
    }

    public void draw(SpriteBatch batch) {
        batch.setColor(1, 1, 1, alpha);
        batch.draw(region, x, y, width, height);
        // Restores opaque white so later draws in the batch are untinted.
        batch.setColor(1, 1, 1, 1);
    }

    public void setRegion(SpriteBatch batch) {
        draw(batch);
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        finished = true;
    }

    @Override
    public int getValues(FadeTransition target, int tweenType, float[] returnValues) {
        returnValues[0] = target.alpha;
        return 1;
    }

    @Override
    public void setValues(FadeTransition target, int tweenType, float[] newValues) {
        // Clamped to 0..1; tweenType is ignored since alpha is the only value.
        target.alpha = Math.max(0, Math.min(newValues[0], 1));
    }
}
