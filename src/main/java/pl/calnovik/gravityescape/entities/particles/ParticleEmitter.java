/*
 * Keeps forty dots in parallel arrays indexed together: position, velocity, half-size and tint.
 * The constructor fixes the wrap area from the camera's view at that moment and seeds every dot;
 * update moves each dot by velocity times delta and wraps it; drawSprite draws them all with the
 * shared circle region. It never finishes and is always visible.
 */
package pl.calnovik.gravityescape.entities.particles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.ColorPalette;
import pl.calnovik.gravityescape.gravitypoint.GravityPoint;
import pl.calnovik.gravityescape.scene.SpriteDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;
import pl.calnovik.gravityescape.utils.Tickable;

/**
 * Background dust: faint dots in the level's background colours drifting slowly across the view.
 * A dot that leaves the view comes back on the opposite side.
 */
public class ParticleEmitter implements SpriteDrawable, Tickable {
    private static final int COUNT = 40;

    private final Vector2[] positions = new Vector2[COUNT];
    private final Vector2[] velocities = new Vector2[COUNT];
    private final float[] sizes = new float[COUNT];
    private final Color[] colors = new Color[COUNT];
    private final Vector2 min;
    private final Vector2 max;

    public ParticleEmitter(ColorPalette palette) {
        Random random = new Random();
        // Top-left and bottom-right screen corners; min and max are taken per axis so the box
        // holds whichever way the camera flips y.
        Vector2 a = Services.getCamera().screenToWorld(0, Gdx.graphics.getHeight());
        Vector2 b = Services.getCamera().screenToWorld(Gdx.graphics.getWidth(), 0);
        min = new Vector2(Math.min(a.x, b.x), Math.min(a.y, b.y));
        // Fixed here, so a later camera move or zoom leaves the wrap area where it was.
        max = new Vector2(Math.max(a.x, b.x), Math.max(a.y, b.y));
        for (int i = 0; i < COUNT; i++) {
            positions[i] = new Vector2(min.x + random.nextFloat() * (max.x - min.x),
                    min.y + random.nextFloat() * (max.y - min.y));
            // Speed of 0.5 to 2.5 world units per second, turned to a whole-degree direction.
            velocities[i] = new Vector2(random.nextFloat() * 2f + 0.5f, 0).rotate(random.nextInt(360));
            // Half the drawn size: 0.2 to 0.8, so dots are 0.4 to 1.6 across.
            sizes[i] = 0.2f + random.nextFloat() * 0.6f;
            // The copy keeps the alpha change off the colour the palette returned.
            colors[i] = palette.nextBackground().cpy();
            colors[i].a = 0.35f;
        }
    }

    @Override
    public void update(float delta) {
        for (int i = 0; i < COUNT; i++) {
            Vector2 p = positions[i];
            p.x += velocities[i].x * delta;
            p.y += velocities[i].y * delta;
            // A dot past one edge jumps to the other: x at min.x - 0.1 becomes max.x.
            if (p.x < min.x) p.x = max.x;
            if (p.x > max.x) p.x = min.x;
            if (p.y < min.y) p.y = max.y;
            if (p.y > max.y) p.y = min.y;
        }
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void drawSprite(SpriteBatch batch, ShaderProgram shader, int layer, ViewBounds bounds) {
        for (int i = 0; i < COUNT; i++) {
            batch.setColor(colors[i]);
            batch.draw(GravityPoint.getCircleRegion(), positions[i].x - sizes[i], positions[i].y - sizes[i],
                    sizes[i], sizes[i], sizes[i] * 2, sizes[i] * 2, 1, 1, 0);
        }
        // Resets the tint so later draws in the batch are not tinted by the last dot.
        batch.setColor(Color.WHITE.cpy());
    }

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public boolean isVisibleIn(ViewBounds bounds) {
        return true;
    }
}
