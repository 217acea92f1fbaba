/*
 * An ActivatableDensityBody that takes a density as its starting strength and overrides setDensity
 * so density edits change strength and ratio together.
 */
package pl.calnovik.gravityescape.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import pl.calnovik.gravityescape.core.events.EventListener;

public class PulsingBody extends ActivatableDensityBody implements ObjectEvents, EventListener{

	//tag
	public static final String TAG = PulsingBody.class.getSimpleName();

	public PulsingBody(World world, Vector2 position, float radius,	float density, Color pulseColor, boolean pulling) {
		super(world, position, radius, pulseColor, false, pulling);
		setStrength(density);
	}
		
	public PulsingBody(World world, Vector2 position, float radius,	float density,  Color pulseColor) {
		// Uses the parent's short constructor, so isPointCenter and pulling are false.
		super(world, position, radius, pulseColor);
		setStrength(density);
	}

	//change body pulse strength, resetting it when the ratio leaves the 0..1 range
	@Override
	public void setDensity(float step){
		strength += step;
		ratio += step;
		// Both values reset together, judged by ratio alone: ratio 0.9 with step 0.2 reaches 1.1,
		// so strength and ratio become 0.5; ratio 0.1 with step -0.3 gives 0 for both.
		if(ratio > 1){
			strength = 0.5f;
			ratio = 0.5f;
		} 
		else if(ratio < 0){
			strength = 0f;
			ratio = 0f;
		}
	}	
}
