/*
 * Hit-tests a Box2D body against one rectangle that encloses all of its circle and polygon
 * fixtures in world coordinates. computeBounds asks addCircleBounds or addPolygonBounds for each
 * fixture's box after the body transform and merges these boxes; other shape types are skipped.
 * contains rebuilds the rectangle on every call, so a moving body is tested where it currently is.
 * Any side shorter than 15 units is padded to 15 around its centre.
 */
package pl.calnovik.gravityescape.input.touch;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public abstract class BoundsTouchObserver extends BaseTouchObserver {
    /**
     * Rebuilt by computeBounds in the constructor and again before every contains test.
     */
    private Rectangle bounds;
    private final Body body;

    public BoundsTouchObserver(Side side, Body body) {
        super(side);
        this.body = body;
        computeBounds();
    }

    /**
     * The circle's box is its transformed centre plus and minus the radius; for example, centre
     * (10, 4) with radius 2 gives corners (8, 2) and (12, 6).
     */
    private void addCircleBounds(Body body, CircleShape shape, Vector2 minVector, Vector2 maxVector) {
        float radius = shape.getRadius();
        // Copying means the in-place transform below writes into a new vector rather than the one
        // getPosition returned.
        Vector2 pos = shape.getPosition().cpy();
        body.getTransform().mul(pos);
        minVector.set(pos);
        maxVector.set(pos);
        minVector.set(pos.x - radius, pos.y - radius);
        maxVector.set(pos.x + radius, pos.y + radius);
    }

    /**
     * The box starts at vertex 0 and grows over the remaining vertices. Each vertex passes through
     * body.getTransform().mul() before it is compared.
     */
    private void addPolygonBounds(Body body, PolygonShape shape, Vector2 minVector, Vector2 maxVector) {
        int nVertices = shape.getVertexCount();
        Vector2 vertex = new Vector2();

        shape.getVertex(0, vertex);
        // mul transforms the vertex in place and returns it, so vertex 0 in world coordinates
        // seeds both corners.
        minVector.set(body.getTransform().mul(vertex));
        maxVector.set(minVector);

        for (int j = 1; j < nVertices; ++j) {
            // A fresh vector per vertex. mul below moves it into world coordinates before the
            // min/max comparison.
            vertex = new Vector2();
            shape.getVertex(j, vertex);
            body.getTransform().mul(vertex);
            minVector.x = Math.min(minVector.x, vertex.x);
            minVector.y = Math.min(minVector.y, vertex.y);
            maxVector.x = Math.max(maxVector.x, vertex.x);
            maxVector.y = Math.max(maxVector.y, vertex.y);
        }
    }

    @Override
    public boolean contains(float stageX, float stageY) {
        computeBounds();
        // Rectangle.contains counts points lying on the edges as inside.
        return bounds.contains(stageX, stageY);
    }

    private void computeBounds() {
        // Corners start at the float extremes so that the first contributing fixture's box
        // replaces them.
        Vector2 outerMinVector = new Vector2(Float.MAX_VALUE, Float.MAX_VALUE);
        Vector2 outerMaxVector = new Vector2(-Float.MAX_VALUE, -Float.MAX_VALUE);
        for (Fixture fix : body.getFixtureList()) {
            Vector2 innerMinVector = new Vector2(Float.MAX_VALUE, Float.MAX_VALUE);
            Vector2 innerMaxVector = new Vector2(-Float.MAX_VALUE, -Float.MAX_VALUE);
            // Only circle and polygon fixtures set this flag. Edge and chain fixtures leave the
            // combined box untouched.
            boolean okFlag = false;
            if (fix.getType() == Shape.Type.Circle) {
                CircleShape fixShape = (CircleShape) fix.getShape();
                addCircleBounds(body, fixShape, innerMinVector, innerMaxVector);
                okFlag = true;
            } else if (fix.getType() == Shape.Type.Polygon) {
                PolygonShape fixShape = (PolygonShape) fix.getShape();
                addPolygonBounds(body, fixShape, innerMinVector, innerMaxVector);
                okFlag = true;
            }
            if (okFlag) {
                outerMinVector.x = Math.min(outerMinVector.x, innerMinVector.x);
                outerMinVector.y = Math.min(outerMinVector.y, innerMinVector.y);
                outerMaxVector.x = Math.max(outerMaxVector.x, innerMaxVector.x);
                outerMaxVector.y = Math.max(outerMaxVector.y, innerMaxVector.y);
            }
        }
        // Bounds smaller than 15 units are widened around their centre.
        float x = outerMinVector.x;
        float y = outerMinVector.y;
        float width = Math.abs(outerMinVector.x - outerMaxVector.x);
        float height = Math.abs(outerMinVector.y - outerMaxVector.y);
        // The padding keeps the centre where it was: a width of 9 at x 100 moves x left by 3 to 97
        // and sets the width to 15, and the centre stays at 104.5.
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
