/*
 * A CenteredPulseBody whose constructor also takes a density and sets it as strength, which then
 * scales the orbit speed in update.
 */
package pl.calnovik.gravityescape.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

public class DefaultCenteredBody extends CenteredPulseBody{

	public DefaultCenteredBody(World world, Vector2 position, float radius,	float density, Color pulseColor, Vector2 gravityCenter) {
		super(world, position, radius, pulseColor, gravityCenter);
		setStrength(density);
	}
}
