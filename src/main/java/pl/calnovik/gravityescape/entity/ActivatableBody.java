/*
 * Adds selection and edit handling to a Bonus. The constructor registers this object with the
 * shared message dispatcher and attaches an ActivatableBodyTrigger to its body. Pressing that
 * trigger sets active and broadcasts ACTIVE_EVENT with this instance's id, which makes every other
 * registered instance clear its own flag. While active, handleEvent applies move, rotate, scale
 * and delete messages. dispose detaches the trigger and unregisters the same message types.
 */
package pl.calnovik.gravityescape.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import com.badlogic.gdx.utils.Disposable;

import pl.calnovik.gravityescape.GameInput;
import pl.calnovik.gravityescape.core.events.EventListener;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.Bonus;
import pl.calnovik.gravityescape.input.touch.FixtureTouchObserver;
import pl.calnovik.gravityescape.input.touch.Side;

public class ActivatableBody extends Bonus implements Disposable, ObjectEvents, EventListener{
		
	//states
	boolean active;
	
	/**
	 * TAG followed by the class-wide counter, e.g. "ActivatableBody0" then "ActivatableBody1";
	 * compared against ACTIVE_EVENT payloads.
	 */
	String instanceId;
	/**
	 * Editable radius reported by getRadius; applyScale changes only this value, not the body's
	 * fixtures.
	 */
	private float scale;
	private Body body;
	private FixtureTouchObserver trigger;
	
	/**
	 * Shared by all instances of this class and only ever incremented, so ids are not reused
	 * within a run.
	 */
	private static int count = 0;
	
	private static float MIN_SCALE = 0.1f; //minimum allowed scale
	private float sentinel;
	private static float ZERO = 0f;
	
	//tags
	public static final String TAG = ActivatableBody.class.getSimpleName();
	
	public ActivatableBody(World world, Vector2 position, float radius,	Color color) {
		super(world,position,radius,color);
		instanceId = TAG + count;
		count++;
		
		Gdx.app.debug(TAG, "Id: "+instanceId);
		this.active = false;
	
		//create event listener
		Services.getMessageDispatcher().registerTagged(null,this,
						GameInput.EDIT_KEY_MOVE,
						GameInput.EDIT_KEY_ROTATE,
						GameInput.EDIT_KEY_SCALE,
						GameInput.EDIT_KEY_DELETE,
						ACTIVE_EVENT);

		// body must be assigned before createTrigger, which passes it to the trigger; reversing
		// the order would hand the trigger null.
		body = getBody();
		sentinel = -1f;
		// Starts equal to the construction radius, so getRadius matches it until a scale edit.
		scale = radius;
		createTrigger();
	}

	public void createTrigger() {
		trigger = new ActivatableBodyTrigger(this, Side.TOP, body);	
	}
	
	@Override
	public float getRadius() {
		return scale;
	}

	@Override
	public void dispose(){
		// Unregisters exactly the message types given to registerTagged, so the two lists must be
		// kept in step.
		trigger.dispose();
		Services.getMessageDispatcher().unregister(this, 
						GameInput.EDIT_KEY_MOVE,
						GameInput.EDIT_KEY_ROTATE,
						GameInput.EDIT_KEY_SCALE,
						GameInput.EDIT_KEY_DELETE,
						ACTIVE_EVENT);
	}

	public void translate(Vector2 step){
		Vector2 v = body.getPosition().cpy();
		v.add(step);
		body.setTransform(v, body.getAngle());
	}
	
	/**
	 * Adds step and clamps at MIN_SCALE: scale 0.5 with step -0.6 gives -0.1, stored as 0.1. A
	 * scale of exactly -1 is never changed.
	 */
	public void applyScale(float step){
		if(scale!=-1f)
		{
			scale += step;
		
			// limit scale
			if(scale<=MIN_SCALE) scale = MIN_SCALE;
		}
	}
	
	public void applyRotation(float rotationStepDeg){
		// Treats getAngle() as radians, adds the step in degrees and wraps with %, which keeps the sign:
		// 350+20 gives 10, -30 stays -30.
		float deg = (float) Math.toDegrees(body.getAngle());
		deg+=rotationStepDeg;
		deg = deg%360;
		body.setTransform(body.getPosition(), (float) Math.toRadians(deg));
	}

	@Override
	public void handleEvent(Message message) {
		String type = message.getType();
		
		// Each edit branch needs active and, except delete, a non-null payload; the casts require
		// a Vector2 for move, an Integer for rotate and a Float for scale.
		if(type.equals(GameInput.EDIT_KEY_MOVE)){
			if(active && message.getData()!=null){
				Gdx.app.debug(TAG, "Move: "+((Vector2)message.getData()));
				translate((Vector2)message.getData());
			}
		}
		else if(type.equals(GameInput.EDIT_KEY_ROTATE)){
			if(active && message.getData()!=null){
				applyRotation((Integer)message.getData());
				Gdx.app.debug(TAG, "Rotate: "+((Integer)message.getData()));
			}
		}
		else if(type.equals(GameInput.EDIT_KEY_SCALE)){
			if(active && message.getData()!=null){
				applyScale((Float)message.getData());
				Gdx.app.debug(TAG, "Scale: "+((Float)message.getData()));
			}
		}	
		else if(type.equals(GameInput.EDIT_KEY_DELETE)){
			if(active){
				collect();
				Gdx.app.debug(TAG, "Delete object");
			}
		}	
		else if(type.equals(ACTIVE_EVENT)){
			// The payload is the selected instance's id; any other id clears this flag, while a
			// matching id leaves it unchanged, so the pressed object stays selected after its own
			// broadcast.
			if(message.getData()!=null){
				String in = (String)message.getData();
				if(!in.equals(instanceId)){
					active = false;
				}
			}
		}			
	}
}
