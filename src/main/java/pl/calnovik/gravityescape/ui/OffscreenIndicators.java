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

/**
 * Draws an arrow on the view edge for every user whose body lies outside the visible rectangle.
 */
public class OffscreenIndicators {
    private static TextureRegion arrowRegion;

    public static void load(AssetManager assets) {
        arrowRegion = assets.a("images/atlases/game.atlas", TextureAtlas.class).a("continue");
    }

    public static void draw(SpriteBatch batch, ArrayList<UserEntity> users, float footerOffsX, float centerHeight) {
        Vector2 leftBottom = new Vector2(Services.getCamera().screenToWorld(0, Gdx.b.b() - centerHeight));
        Vector2 rightBottom = new Vector2(Services.getCamera().screenToWorld(Gdx.b.a(), footerOffsX));

        // Insets the rectangle by 2.5 on each side, half of the 5-unit arrow drawn below, so an
        // arrow centred on an edge stays within the original bounds.
        float margin = 5.0F / 2.0F;
        leftBottom.d += margin;
        leftBottom.e += margin;
        rightBottom.d -= margin;
        rightBottom.e -= margin;

        Rectangle viewport = new Rectangle(leftBottom.d, leftBottom.e, rightBottom.d - leftBottom.d,
                rightBottom.e - leftBottom.e);

        Vector2 center = new Vector2(Services.getCamera().getCamera().a.a,
                Services.getCamera().getCamera().a.b);

        batch.a(1, 1, 1, .5f);

        for (UserEntity user : users) {
            Vector2 userPos = user.getBody().b();

            if (!viewport.a(userPos.d, userPos.e)) {
                // fakePos is read by intersectEdge as "no edge hit yet" while both fields are 0.
                Vector2 fakePos = new Vector2();
                Edge fakeEdge = intersectEdge(center, userPos, leftBottom, rightBottom, fakePos);

                if (fakeEdge != null) {
                    float angle = 0;
                    float x = fakePos.d;
                    float y = fakePos.e;
                    // Pin the arrow to the crossed edge and point it at the user, or at the nearest corner
                    switch (fakeEdge) {
                        // Points straight up (90) when the user lies within the edge's span.
                        // Otherwise the arrow is angled from the nearer top corner.
                        case TOP:
                            x = clamp(userPos.d, leftBottom.d, rightBottom.d);

                            if (x == userPos.d) {
                                angle = 90;
                            } else if (userPos.d < leftBottom.d) {
                                angle = angle(userPos, new Vector2(leftBottom.d, rightBottom.e));
                            } else {
                                angle = angle(userPos, rightBottom);
                            }
                            break;
                        // Points straight down (270) within the span, otherwise it is angled from
                        // the nearer bottom corner.
                        case BOTTOM:
                            x = clamp(userPos.d, leftBottom.d, rightBottom.d);

                            if (x == userPos.d) {
                                angle = 270;
                            } else if (userPos.d < leftBottom.d) {
                                angle = angle(userPos, leftBottom);
                            } else {
                                angle = angle(userPos, new Vector2(rightBottom.d, leftBottom.e));
                            }
                            break;
                        // Points left (180) within the span, otherwise it is angled from the
                        // nearer left corner.
                        case LEFT:
                            y = clamp(userPos.e, leftBottom.e, rightBottom.e);

                            if (y == userPos.e) {
                                angle = 180;
                            } else if (userPos.e > rightBottom.e) {
                                angle = angle(userPos, new Vector2(leftBottom.d, rightBottom.e));
                            } else {
                                angle = angle(userPos, leftBottom);
                            }
                            break;
                        // Points right (0) within the span, otherwise it is angled from the nearer
                        // right corner.
                        case RIGHT:
                            y = clamp(userPos.e, leftBottom.e, rightBottom.e);

                            if (y == userPos.e) {
                                angle = 0;
                            } else if (userPos.e > rightBottom.e) {
                                angle = angle(userPos, rightBottom);
                            } else {
                                angle = angle(userPos, new Vector2(rightBottom.d, leftBottom.e));
                            }
                            break;
                    }

                    // Offsets by half the 5-unit size so (x, y) is the middle of the arrow.
                    batch.a(arrowRegion, x - 5.0F / 2.0F, y - 5.0F / 2.0F, 5.0F / 2.0F,
                            5.0F / 2.0F, 5.0F, 5.0F, 1, 1, angle);
                }
            }
        }

        batch.a(Color.c.d());
    }

    /**
     * Assumes lower <= greater. If they are reversed, lower is always returned.
     */
    private static float clamp(float num, float lower, float greater) {
        return Math.max(lower, Math.min(num, greater));
    }

    // Tries the view edges in turn until the segment from a1 to a2 crosses one; the last tried edge is returned
    private static Edge intersectEdge(Vector2 a1, Vector2 a2, Vector2 leftBottom, Vector2 rightBottom,
                                      Vector2 intersection) {
        // Edges are tried as TOP, RIGHT, BOTTOM, LEFT. A hit exactly at (0, 0) counts as no hit,
        // so the next edge is tried.
        Edge fakeEdge = null;

        if (intersection.d == 0 && intersection.e == 0) {
            Intersector.a(a1, a2, new Vector2(leftBottom.d, rightBottom.e),
                    new Vector2(rightBottom.d, rightBottom.e), intersection);
            fakeEdge = Edge.TOP;
        }

        if (intersection.d == 0 && intersection.e == 0) {
            Intersector.a(a1, a2, new Vector2(rightBottom.d, leftBottom.e),
                    new Vector2(rightBottom.d, rightBottom.e), intersection);
            fakeEdge = Edge.RIGHT;
        }

        if (intersection.d == 0 && intersection.e == 0) {
            Intersector.a(a1, a2, new Vector2(leftBottom.d, leftBottom.e),
                    new Vector2(rightBottom.d, leftBottom.e), intersection);
            fakeEdge = Edge.BOTTOM;
        }

        if (intersection.d == 0 && intersection.e == 0) {
            Intersector.a(a1, a2, new Vector2(leftBottom.d, leftBottom.e),
                    new Vector2(leftBottom.d, rightBottom.e), intersection);
            fakeEdge = Edge.LEFT;
        }
        // Null only when intersection was non-zero on entry. Otherwise LEFT is returned even when
        // no edge filled intersection.
        return fakeEdge;
    }

    /**
     * Direction from p2 to p1 in degrees within [0, 360). For example, p1 (0, 1) and p2 (0, 0)
     * give 90, and p1 (0, -1) gives 270 instead of -90.
     */
    public static float angle(Vector2 p1, Vector2 p2) {
        return (float) ((Math.toDegrees(Math.atan2(p1.e - p2.e, p1.d - p2.d)) + 360) % 360);
    }
}
