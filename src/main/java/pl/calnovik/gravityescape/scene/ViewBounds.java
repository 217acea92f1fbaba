package pl.calnovik.gravityescape.scene;

import com.badlogic.gdx.math.ad;
import com.badlogic.gdx.math.ak;
import com.badlogic.gdx.math.b_2;
import com.badlogic.gdx.math.a.a_2;

/**
 * Wraps one fixed rectangle; rect is never reassigned after construction.
 */
public class ViewBounds {

    private ak rect;

    public ViewBounds(final float x, final float y, final float width, final float height) {
        rect = new ak(x, y, width, height);
    }

    public boolean overlapsCircle(b_2 circle) {
        return ad.a(circle, rect);
    }

    public boolean overlapsRect(ak rect) {
        return ad.a(rect, this.rect);
    }

    public boolean overlapsCircleAt(float x, float y, float r) {
        // Allocates a new b_2 on every call.
        return overlapsCircle(new b_2(x, y, r));
    }

    public boolean overlapsCentered(a_2 rect) {
        // c() and d() are half extents: a()=10, c()=4, b()=5, d()=2 gives (6, 3) and size 8 x 4.
        return overlapsRect(new ak(rect.a() - rect.c(), rect.b() - rect.d(), rect.c() * 2, rect.d() * 2));
    }

}
