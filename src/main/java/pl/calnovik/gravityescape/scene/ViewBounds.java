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
        return Intersector.a(circle, rect);
    }

    public boolean overlapsRect(Rectangle rect) {
        return Intersector.a(rect, this.rect);
    }

    public boolean overlapsCircleAt(float x, float y, float r) {
        // Allocates a new b_2 on every call.
        return overlapsCircle(new Circle(x, y, r));
    }

    public boolean overlapsCentered(BoundingBox rect) {
        // c() and d() are half extents: a()=10, c()=4, b()=5, d()=2 gives (6, 3) and size 8 x 4.
        return overlapsRect(new Rectangle(rect.a() - rect.c(), rect.b() - rect.d(), rect.c() * 2, rect.d() * 2));
    }

}
