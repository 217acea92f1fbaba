/*
 * While enabled is true, fills a red band one eighth of the screen height across the top of the
 * screen, on layer 5.
 */
package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import pl.calnovik.gravityescape.scene.ShapeScreenDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;

public class TopBarRenderer implements ShapeScreenDrawable {
    public boolean enabled = true;

    @Override
    public int getLayer() {
        return 5;
    }

    @Override
    public boolean isVisibleIn(ViewBounds gameBounds) {
        // Always reports visible; the enabled flag is checked in drawShapeScreen instead.
        return true;
    }

    @Override
    public void drawShapeScreen(ShapeRenderer renderer, int layerId, ViewBounds gameBounds) {
        if (enabled) {
            // begin and end both run here, so the caller must not have begun the renderer already.
            renderer.begin(ShapeRenderer.ShapeType.Filled);
            renderer.setColor(Color.RED.cpy());
            // On a screen 720 high, h is 90, so the band spans y 630 to 720.
            float h = .125f * Gdx.graphics.getHeight();
            renderer.rect(0, Gdx.graphics.getHeight() - h, Gdx.graphics.getWidth(), h);
            // Colour is reset to white so that later shapes drawn with this renderer do not
            // inherit the red.
            renderer.setColor(Color.WHITE.cpy());
            renderer.end();
        }
    }
}
