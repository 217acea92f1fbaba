package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Vector2;

import pl.calnovik.gravityescape.scene.SpriteScreenDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;

public class FingerHint implements SpriteScreenDrawable {
    private static TextureRegion fingerRegion;
    private final Vector2 position;
    private final float scale;
    private final float rotation;
    private boolean visible;

    /**
     * position and scale are fractions multiplied by the Gdx.graphics screen size, so a
     * position of (0.5, 0.5) lands at half of each.
     */
    public FingerHint(Vector2 position, float scale, float rotation) {
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        visible = true;
    }

    /**
     * Shared by all hints and must be loaded before any hint is drawn, or fingerRegion is null.
     */
    public static void load(AssetManager assets) {
        fingerRegion = assets.get("images/atlases/game.atlas",
                TextureAtlas.class).findRegion("finger");
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void drawSpriteScreen(SpriteBatch batch, int layer, ViewBounds bounds) {
        if (isVisibleIn(bounds)) {
            float width = scale * Gdx.graphics.getWidth();
            // height follows the region's height/width ratio, so width alone sets the drawn size. A
            // scale of 0.1 against 1280 gives a width of 128.
            float height = width / fingerRegion.getRegionWidth() * fingerRegion.getRegionHeight();
            float x = this.position.x * Gdx.graphics.getWidth();
            float y = this.position.y * Gdx.graphics.getHeight();

            // Offset by half of width and height so position marks the middle of the finger.
            batch.draw(fingerRegion, x - width / 2f, y - height / 2f, width / 2f, height / 2f,
                    width, height, 1, 1, rotation);
        }
    }

    @Override
    public int getLayer() {
        return 6;
    }

    @Override
    public boolean isVisibleIn(ViewBounds bounds) {
        return visible;
    }
}
