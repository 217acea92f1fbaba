/*
 * Gravity point on a dynamic body that orbits a target. Each update turns the offset from the
 * target by an angle proportional to elapsed time and to strength, with a floor of 0.5 on
 * strength, then moves the body to the new spot with angle 0, so the distance to the target stays
 * the same. Linear damping of 1 slows any velocity the physics gives it. A null target leaves the
 * body where it is.
 */
package pl.calnovik.gravityescape.gravitypoint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Disposable;

import pl.calnovik.gravityescape.utils.CollisionFilter;
import pl.calnovik.gravityescape.utils.Tickable;
import pl.calnovik.gravityescape.scene.DebugDrawable;
import pl.calnovik.gravityescape.scene.ShapeDrawable;
import pl.calnovik.gravityescape.scene.SpriteDrawable;

public class MovingGravityPoint extends GravityPoint implements Disposable,
        DebugDrawable, ShapeDrawable, SpriteDrawable, CollisionFilter, Tickable {

    private static final String TAG = MovingGravityPoint.class.getSimpleName();
    private Vector2 target;

    public MovingGravityPoint(World world, Vector2 position, float radius, Color color, Vector2 target) {
        super(world, position, radius, color, true, false);
        this.target = target;
        this.pulling = true;
        this.getBody().setLinearDamping(1f);
    }

    public void setTarget(Vector2 target) { this.target = target; }

    @Override
    public void update(float deltaTime) {
        if (this.target != null) {
            Vector2 vector = this.getBody().getPosition().cpy().sub(this.target);
            // Vector2.rotate takes degrees; for example strength 0 uses 0.5, which turns the
            // offset 1.5 degrees per second.
            vector.rotate(3.0f * Math.max(this.strength, 0.5f) * deltaTime);
            this.getBody().setTransform(this.target.cpy().add(vector), 0f);
        }
    }

}
