/*
 * Layerable callback for debug shapes, drawn only while GameSettings.debugDraw is set.
 */
package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public interface DebugDrawable extends Layerable {

    public void drawDebug(ShapeRenderer renderer, int layer, ViewBounds bounds);

}
