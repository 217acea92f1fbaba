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
        Vector2 a = Services.getCamera().screenToWorld(0, Gdx.b.b());
        Vector2 b = Services.getCamera().screenToWorld(Gdx.b.a(), 0);
        min = new Vector2(Math.min(a.d, b.d), Math.min(a.e, b.e));
        max = new Vector2(Math.max(a.d, b.d), Math.max(a.e, b.e));
        for (int i = 0; i < COUNT; i++) {
            positions[i] = new Vector2(min.d + random.nextFloat() * (max.d - min.d),
                    min.e + random.nextFloat() * (max.e - min.e));
            velocities[i] = new Vector2(random.nextFloat() * 2f + 0.5f, 0).b(random.nextInt(360));
            sizes[i] = 0.2f + random.nextFloat() * 0.6f;
            colors[i] = palette.nextBackground().d();
            colors[i].L = 0.35f;
        }
    }

    @Override
    public void update(float delta) {
        for (int i = 0; i < COUNT; i++) {
            Vector2 p = positions[i];
            p.d += velocities[i].d * delta;
            p.e += velocities[i].e * delta;
            if (p.d < min.d) p.d = max.d;
            if (p.d > max.d) p.d = min.d;
            if (p.e < min.e) p.e = max.e;
            if (p.e > max.e) p.e = min.e;
        }
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void drawSprite(SpriteBatch batch, ShaderProgram shader, int layer, ViewBounds bounds) {
        for (int i = 0; i < COUNT; i++) {
            batch.a(colors[i]);
            batch.a(GravityPoint.getCircleRegion(), positions[i].d - sizes[i], positions[i].e - sizes[i],
                    sizes[i], sizes[i], sizes[i] * 2, sizes[i] * 2, 1, 1, 0);
        }
        batch.a(Color.c.d());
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
