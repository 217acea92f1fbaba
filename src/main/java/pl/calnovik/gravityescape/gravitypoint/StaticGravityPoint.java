/*
 * Gravity point on a static body whose base ratio and starting strength come from setStrength,
 * which uses 0.5 for values outside 0 to 1 and clears enabled.
 */
package pl.calnovik.gravityescape.gravitypoint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

public class StaticGravityPoint extends GravityPoint {
    public StaticGravityPoint(World world, Vector2 position, float radius, float strength, Color color, boolean reversed) {
        super(world, position, radius, color, false, reversed);
        this.setStrength(strength);
    }

    /**
     * Same as above with reversed set to false.
     */
    public StaticGravityPoint(World world, Vector2 position, float radius, float strength, Color color) {
        super(world, position, radius, color);
        this.setStrength(strength);
    }



}
