package pl.calnovik.gravityescape.input.touch;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

/**
 * Hit-tests against one rectangle that encloses every circle and polygon fixture of the body, at
 * least 15 units on each side.
 */
public abstract class BoundsTouchObserver extends BaseTouchObserver {
    private Rectangle bounds;
    private final Body body;

    public BoundsTouchObserver(Side side, Body body) {
        super(side);
        this.body = body;
        computeBounds();
    }

    /**
     * Fills minVector and maxVector with the box of one circle of the given radius around pos.
     */
    private void addCircleBounds(Body body, CircleShape shape, Vector2 minVector, Vector2 maxVector) {
        float radius = shape.b();
        Vector2 pos = shape.a().a();
        body.a().a(pos);
        minVector.a(pos);
        maxVector.a(pos);
        minVector.a(pos.d - radius, pos.e - radius);
        maxVector.a(pos.d + radius, pos.e + radius);
    }

    /**
     * The box starts at vertex 0 and grows over the remaining vertices. Each vertex passes through
     * body.a().a() before it is compared.
     */
    private void addPolygonBounds(Body body, PolygonShape shape, Vector2 minVector, Vector2 maxVector) {
        int nVertices = shape.a();
        Vector2 vertex = new Vector2();

        shape.a(0, vertex);
        minVector.a(body.a().a(vertex));
        maxVector.a(minVector);

        for (int j = 1; j < nVertices; ++j) {
            vertex = new Vector2();
            shape.a(j, vertex);
            body.a().a(vertex);
            minVector.d = Math.min(minVector.d, vertex.d);
            minVector.e = Math.min(minVector.e, vertex.e);
            maxVector.d = Math.max(maxVector.d, vertex.d);
            maxVector.e = Math.max(maxVector.e, vertex.e);
        }
    }

    @Override
    public boolean contains(float stageX, float stageY) {
        // Recomputed on every call, so the box follows the body's current state rather than its
        // state at construction.
        computeBounds();
        return bounds.a(stageX, stageY);
    }

    private void computeBounds() {
        // The outer box starts inverted, so the first usable fixture sets it outright. Fixtures of
        // other shape types are skipped.
        Vector2 outerMinVector = new Vector2(Float.MAX_VALUE, Float.MAX_VALUE);
        Vector2 outerMaxVector = new Vector2(-Float.MAX_VALUE, -Float.MAX_VALUE);
        for (Fixture fix : body.i()) {
            Vector2 innerMinVector = new Vector2(Float.MAX_VALUE, Float.MAX_VALUE);
            Vector2 innerMaxVector = new Vector2(-Float.MAX_VALUE, -Float.MAX_VALUE);
            boolean okFlag = false;
            if (fix.a() == Shape.Type.Circle) {
                CircleShape fixShape = (CircleShape) fix.b();
                addCircleBounds(body, fixShape, innerMinVector, innerMaxVector);
                okFlag = true;
            } else if (fix.a() == Shape.Type.Polygon) {
                PolygonShape fixShape = (PolygonShape) fix.b();
                addPolygonBounds(body, fixShape, innerMinVector, innerMaxVector);
                okFlag = true;
            }
            if (okFlag) {
                outerMinVector.d = Math.min(outerMinVector.d, innerMinVector.d);
                outerMinVector.e = Math.min(outerMinVector.e, innerMinVector.e);
                outerMaxVector.d = Math.max(outerMaxVector.d, innerMaxVector.d);
                outerMaxVector.e = Math.max(outerMaxVector.e, innerMaxVector.e);
            }
        }
        // Bounds smaller than 15 units are widened around their centre.
        float x = outerMinVector.d;
        float y = outerMinVector.e;
        float width = Math.abs(outerMinVector.d - outerMaxVector.d);
        float height = Math.abs(outerMinVector.e - outerMaxVector.e);
        // Example: a width of 9 moves x left by 3 and becomes 15, so the centre stays where it
        // was.
        if (width < 15.0f) {
            x -= Math.abs(width - 15.0f) / 2;
            width = 15.0f;
        }
        if (height < 15.0f) {
            y -= Math.abs(height - 15.0f) / 2;
            height = 15.0f;
        }
        width = Math.max(width, 15.0f);
        height = Math.max(height, 15.0f);
        bounds = new Rectangle(x, y, width, height);
    }

}
