package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public interface SpriteDrawable extends Layerable {

    /**
     * Called between the batch's begin() and end() calls; layer is the current pass.
     */
    public void drawSprite(SpriteBatch batch, ShaderProgram shader, int layer, ViewBounds bounds);

}
