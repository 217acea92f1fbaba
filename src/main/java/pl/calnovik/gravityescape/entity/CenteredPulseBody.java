/*
 * An ActivatableDensityBody that orbits a centre point: each update rotates its offset from the
 * centre by an angle tied to strength and places the body there directly.
 */
package pl.calnovik.gravityescape.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

public class CenteredPulseBody extends ActivatableDensityBody {
	
	private Vector2 center;

	public CenteredPulseBody(World world, Vector2 pos, float scale,
			Color pulseColor, Vector2 gravityCenter) {
		super(world, pos, scale, pulseColor, true, false);
		center = gravityCenter;
		// Set after super returns, so it replaces the false passed to the parent constructor.
		pulling = true;
		getBody().setLinearDamping(1f);
	}
	
	public void setCenter(Vector2 cCenter) {
		center = cCenter;
		
		if(center!=null){
			Gdx.app.debug(TAG, "setCenter "+cCenter.toString());
		}
	}


	@Override
	public void update(float delta){	
		if(center!=null){
			Vector2 v = getBody().getPosition().cpy().sub(center);
			// Degrees per call: strength 2 and delta 0.016 give 3*2*0.016 = 0.096; strengths below
			// 0.5 count as 0.5, and a null centre skips the move. The angle is forced to 0 each
			// step.
			v.rotate(3f*Math.max(strength, .5f)*delta);
			getBody().setTransform(center.cpy().add(v), 0f);
		}
	}
}
