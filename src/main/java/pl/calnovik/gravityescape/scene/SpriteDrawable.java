package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.graphics.g2d.am;
import com.badlogic.gdx.graphics.glutils.q;

public interface SpriteDrawable extends Layerable {

    /**
     * Called between the batch's a() and b() calls; layer is the current pass.
     */
    public void drawSprite(am batch, q shader, int layer, ViewBounds bounds);

}
