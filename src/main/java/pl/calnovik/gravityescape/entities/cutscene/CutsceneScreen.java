/*
 * Drives a short bubble animation with its own TweenManager: the constructor places the bubbles
 * and starts one parallel timeline, update advances it and marks the scene finished once nothing
 * runs, and drawing uses a shared region. loadStyles must run before any cutscene is built, since
 * it registers the accessor Tween.to needs for OrbitingBubble and sets the region that drawing
 * uses.
 */
package pl.calnovik.gravityescape.entities.cutscene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import java.util.ArrayList;

import pl.calnovik.gravityescape.scene.SpriteScreenDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;
import pl.calnovik.gravityescape.tween.BodyPositionAccessor;
import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.utils.Tickable;

/**
 * The short scene played before a level: bubbles gather in the middle of the screen and spread
 * out again. It is finished when its tweens have run.
 */
public class CutsceneScreen implements SpriteScreenDrawable, Tickable {
    private static final int BUBBLES = 5;
    /**
     * Static and shared by every cutscene; null until loadStyles runs.
     */
    private static TextureRegion bubbleRegion;

    private final LevelData level;
    private final TweenManager tweens = new TweenManager();
    private final ArrayList<OrbitingBubble> bubbles = new ArrayList<OrbitingBubble>();
    private boolean finished;

    public static void loadStyles(Skin skin) {
        bubbleRegion = skin.getRegion("circle-light");
        Tween.registerAccessor(OrbitingBubble.class, new BodyPositionAccessor());
    }

    /**
     * The bubbles start on a circle around the centre of a width x height screen.
     */
    public CutsceneScreen(LevelData level, float width, float height) {
        this.level = level;
        // The shorter side sets every size; on 1280x720 the circle radius is 288 and each bubble
        // radius 28.8.
        float size = Math.min(width, height);
        Timeline timeline = Timeline.createParallel();
        for (int i = 0; i < BUBBLES; i++) {
            // Evenly spaced, 72 degrees apart for five bubbles; bubble 0 starts right of centre,
            // at (928, 360) on 1280x720.
            double angle = 2 * Math.PI * i / BUBBLES;
            OrbitingBubble bubble = new OrbitingBubble(width / 2 + (float) Math.cos(angle) * size * 0.4f,
                    height / 2 + (float) Math.sin(angle) * size * 0.4f, size * 0.04f);
            bubbles.add(bubble);
            // Each bubble moves to the centre in 1.25 s, waits 0.25 s and returns, so the whole
            // timeline lasts 2.75 s.
            timeline.push(Tween.to(bubble, 0, 1.25f).target(width / 2, height / 2).repeatYoyo(1, 0.25f));
        }
        timeline.start(tweens);
    }

    public LevelData getLevel() {
        return level;
    }

    @Override
    public void update(float delta) {
        tweens.update(delta);
        if (tweens.getRunningTweensCount() == 0) {
            // Never reset, so once finished the scene stays finished and isVisibleIn hides it.
            finished = true;
        }
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void drawSpriteScreen(SpriteBatch batch, int layer, ViewBounds bounds) {
        for (OrbitingBubble bubble : bubbles) {
            float r = bubble.getRadius();
            batch.draw(bubbleRegion, bubble.getPosition().x - r, bubble.getPosition().y - r, 2 * r, 2 * r);
        }
    }

    @Override
    public int getLayer() {
        return 6;
    }

    @Override
    public boolean isVisibleIn(ViewBounds bounds) {
        return !finished;
    }
}
