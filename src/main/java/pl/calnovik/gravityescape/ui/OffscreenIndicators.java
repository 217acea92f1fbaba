/*
 * Draws half-transparent arrows at the edge of the view for each user whose body lies outside it.
 * The view is shrunk by half an arrow. For each user outside it, intersectEdge tests the segment
 * from the camera centre to the user against the edges. The arrow is then pinned to the crossed
 * edge and turned toward the user with angle. load must run before draw so that the arrow region
 * is set.
 */
package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entity2.UserEntity;

public class OffscreenIndicators {
    /**
     * Set by load from the atlas; null until load has run.
     */
    private static TextureRegion arrowRegion;

    public static void load(AssetManager assets) {
        arrowRegion = assets.get("images/atlases/game.atlas", TextureAtlas.class).findRegion("continue");
    }

    public static void draw(SpriteBatch batch, ArrayList<UserEntity> users, float topInset, float bottomInset) {
        // Corners of the visible world area, with the insets trimming screen rows off the bottom
        // and the top.
        Vector2 leftBottom = new Vector2(Services.getCamera().screenToWorld(0, Gdx.graphics.getHeight() - bottomInset));
        Vector2 rightTop = new Vector2(Services.getCamera().screenToWorld(Gdx.graphics.getWidth(), topInset));

        // Half the arrow size of 5, so an arrow centred on a shrunk edge still fits inside the
        // real view.
        float margin = 5.0F / 2.0F;
        leftBottom.x += margin;
        leftBottom.y += margin;
        rightTop.x -= margin;
        rightTop.y -= margin;

        Rectangle viewport = new Rectangle(leftBottom.x, leftBottom.y, rightTop.x - leftBottom.x,
                rightTop.y - leftBottom.y);

        // Camera centre; the line from here to a user crosses the view edge where that user's
        // arrow belongs.
        Vector2 center = new Vector2(Services.getCamera().getCamera().position.x,
                Services.getCamera().getCamera().position.y);

        // Arrows are drawn at half alpha; the colour is set back to white after the loop so that
        // later batch draws are not tinted.
        batch.setColor(1, 1, 1, .5f);

        for (UserEntity user : users) {
            Vector2 userPos = user.getBody().getPosition();

            // Users inside the shrunk view get no arrow.
            if (!viewport.contains(userPos.x, userPos.y)) {
                // edgePos is read by intersectEdge as "no edge hit yet" while both fields are 0.
                Vector2 edgePos = new Vector2();
                Edge edge = intersectEdge(center, userPos, leftBottom, rightTop, edgePos);

                if (edge != null) {
                    float angle = 0;
                    float x = edgePos.x;
                    float y = edgePos.y;
                    // Pin the arrow to the crossed edge and point it at the user, or at the nearest corner
                    switch (edge) {
                        case TOP:
                            // clamp returns its input unchanged when it is in range, so equality
                            // means the user lies within the edge's span. Example: view (0,0) to
                            // (20,10), centre (10,5), user (25,15). The segment meets the top at x
                            // 17.5, clamp gives 20, and the angle from corner (20,10) to the user
                            // is atan2(5,5), 45 degrees.
                            x = clamp(userPos.x, leftBottom.x, rightTop.x);

                            if (x == userPos.x) {
                                angle = 90;
                            } else if (userPos.x < leftBottom.x) {
                                angle = angle(userPos, new Vector2(leftBottom.x, rightTop.y));
                            } else {
                                angle = angle(userPos, rightTop);
                            }
                            break;
                        case BOTTOM:
                            x = clamp(userPos.x, leftBottom.x, rightTop.x);

                            if (x == userPos.x) {
                                angle = 270;
                            } else if (userPos.x < leftBottom.x) {
                                angle = angle(userPos, leftBottom);
                            } else {
                                angle = angle(userPos, new Vector2(rightTop.x, leftBottom.y));
                            }
                            break;
                        case LEFT:
                            y = clamp(userPos.y, leftBottom.y, rightTop.y);

                            if (y == userPos.y) {
                                angle = 180;
                            } else if (userPos.y > rightTop.y) {
                                angle = angle(userPos, new Vector2(leftBottom.x, rightTop.y));
                            } else {
                                angle = angle(userPos, leftBottom);
                            }
                            break;
                        case RIGHT:
                            y = clamp(userPos.y, leftBottom.y, rightTop.y);

                            if (y == userPos.y) {
                                angle = 0;
                            } else if (userPos.y > rightTop.y) {
                                angle = angle(userPos, rightTop);
                            } else {
                                angle = angle(userPos, new Vector2(rightTop.x, leftBottom.y));
                            }
                            break;
                    }

                    // The arrow is 5 by 5, with its origin at its middle, so it rotates around the
                    // pinned point.
                    batch.draw(arrowRegion, x - 5.0F / 2.0F, y - 5.0F / 2.0F, 5.0F / 2.0F,
                            5.0F / 2.0F, 5.0F, 5.0F, 1, 1, angle);
                }
            }
        }

        batch.setColor(Color.WHITE.cpy());
    }

    /**
     * Limits num to the range from lower to greater.
     */
    private static float clamp(float num, float lower, float greater) {
        return Math.max(lower, Math.min(num, greater));
    }

    // Tries the view edges in turn until the segment from a1 to a2 crosses one; the last tried edge is returned
    private static Edge intersectEdge(Vector2 a1, Vector2 a2, Vector2 leftBottom, Vector2 rightTop,
                                      Vector2 intersection) {
        Edge edge = null;

        // An edge counts as crossed once intersection holds a non-zero point. intersectSegments
        // leaves it unchanged on a miss, so the next edge, in the order top, right, bottom, left,
        // is tried.
        if (intersection.x == 0 && intersection.y == 0) {
            Intersector.intersectSegments(a1, a2, new Vector2(leftBottom.x, rightTop.y),
                    new Vector2(rightTop.x, rightTop.y), intersection);
            edge = Edge.TOP;
        }

        if (intersection.x == 0 && intersection.y == 0) {
            Intersector.intersectSegments(a1, a2, new Vector2(rightTop.x, leftBottom.y),
                    new Vector2(rightTop.x, rightTop.y), intersection);
            edge = Edge.RIGHT;
        }

        if (intersection.x == 0 && intersection.y == 0) {
            Intersector.intersectSegments(a1, a2, new Vector2(leftBottom.x, leftBottom.y),
                    new Vector2(rightTop.x, leftBottom.y), intersection);
            edge = Edge.BOTTOM;
        }

        if (intersection.x == 0 && intersection.y == 0) {
            Intersector.intersectSegments(a1, a2, new Vector2(leftBottom.x, leftBottom.y),
                    new Vector2(leftBottom.x, rightTop.y), intersection);
            edge = Edge.LEFT;
        }
        return edge;
    }

    /**
     * Direction from p2 to p1 in degrees, shifted into the range 0 to below 360. For example, p1
     * (0,-1) against p2 (0,0) gives atan2 -90, and adding 360 yields 270.
     */
    public static float angle(Vector2 p1, Vector2 p2) {
        return (float) ((Math.toDegrees(Math.atan2(p1.y - p2.y, p1.x - p2.x)) + 360) % 360);
    }
}
