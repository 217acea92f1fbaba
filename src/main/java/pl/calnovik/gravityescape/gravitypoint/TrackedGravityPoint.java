/*
 * Orbiting gravity point that also sets its base ratio and starting strength through setStrength;
 * its orbit speed then follows that strength.
 */
package pl.calnovik.gravityescape.gravitypoint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

public class TrackedGravityPoint extends MovingGravityPoint {

    public TrackedGravityPoint(World world, Vector2 position, float radius, float strength, Color color, Vector2 target) {
        super(world, position, radius, color, target);
        this.setStrength(strength);
    }

}
