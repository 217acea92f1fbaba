package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.graphics.glutils.r;
import com.badlogic.gdx.graphics.glutils.s;

import pl.calnovik.gravityescape.scene.ShapeScreenDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;

/**
 * Draws a filled bar on layer 5. isVisibleIn always returns true, so only enabled controls
 * drawing.
 */
public class TopBarRenderer implements ShapeScreenDrawable {
    public boolean enabled = true;

    @Override
    public int getLayer() {
        return 5;
    }

    @Override
    public boolean isVisibleIn(ViewBounds gameBounds) {
        return true;
    }

    @Override
    public void drawShapeScreen(r renderer, int layerId, ViewBounds gameBounds) {
        if (enabled) {
            renderer.a(s.Filled);
            renderer.a(com.badlogic.gdx.graphics.b_2.z.d());
            // The bar is 12.5% tall and starts at that much below the top, so 1080 gives a
            // 135-high bar flush with the top.
            float h = .125f * com.badlogic.gdx.h.b.b();
            renderer.c(0, com.badlogic.gdx.h.b.b() - h, com.badlogic.gdx.h.b.a(), h);
            renderer.a(com.badlogic.gdx.graphics.b_2.c.d());
            renderer.f();
        }
    }
}
