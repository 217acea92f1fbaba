package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.math.collision.BoundingBox;

/**
 * Wraps one fixed rectangle; rect is never reassigned after construction.
 */
public class ViewBounds {

    private Rectangle rect;

    public ViewBounds(final float x, final float y, final float width, final float height) {
        rect = new Rectangle(x, y, width, height);
    }

    public boolean overlapsCircle(Circle circle) {
        return Intersector.overlaps(circle, rect);
    }

    public boolean overlapsRect(Rectangle rect) {
        return Intersector.overlaps(rect, this.rect);
    }

    public boolean overlapsCircleAt(float x, float y, float r) {
        // Allocates a new Circle on every call.
        return overlapsCircle(new Circle(x, y, r));
    }

    public boolean overlapsCentered(BoundingBox rect) {
        // c() and d() are half extents: centre (10, 5), c()=4, d()=2 gives (6, 3) and size 8 x 4.
        return overlapsRect(new Rectangle(rect.getCenterX() - rect.c(), rect.getCenterY() - rect.d(), rect.c() * 2, rect.d() * 2));
    }

}
