/*
 * Gives a GravityPoint the same select-and-edit behaviour as the other activatable entities, plus
 * a density edit. Both constructors delegate to initialize, which assigns the id, registers six
 * message types, caches the body and attaches an ActivatableDensityBodyTrigger. A press on the
 * trigger selects this instance and deselects others through ACTIVE_EVENT; while selected,
 * handleEvent routes move, rotate, scale, delete and density messages to the matching methods.
 * drawDebug outlines the edited radius, and dispose unregisters the same types before calling the
 * parent's dispose.
 */
package pl.calnovik.gravityescape.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import com.badlogic.gdx.physics.box2d.World;

import pl.calnovik.gravityescape.GameInput;
import pl.calnovik.gravityescape.core.events.EventListener;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.scene.ViewBounds;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.gravitypoint.GravityPoint;
import pl.calnovik.gravityescape.input.touch.FixtureTouchObserver;
import pl.calnovik.gravityescape.input.touch.Side;

public class ActivatableDensityBody extends GravityPoint implements ObjectEvents, EventListener{
		
	//states
	boolean active;
	
	/**
	 * Built from ActivatableDensityBody.TAG even for subclasses, since the static reference in
	 * initialize resolves to this class's field; e.g. a PulsingBody may get
	 * "ActivatableDensityBody3".
	 */
	String instanceId;
	private float scale;
	private Body body;
	private FixtureTouchObserver trigger;
	/**
	 * One counter shared by this class and all its subclasses, so ids stay distinct across
	 * PulsingBody, CenteredPulseBody and direct instances.
	 */
	private static int count = 0;
	
	//properties
	private static float MIN_SCALE = 0.1f; //minimum allowed scale
	private float sentinel;
	private static float ZERO = 0f;
	
	//tags
	public static final String TAG = ActivatableDensityBody.class.getSimpleName();
	
	public ActivatableDensityBody(World world, Vector2 position, float radius,	Color pulseColor) {
		// The short constructor fixes isPointCenter and pulling to false.
		super(world,position,radius,pulseColor, false, false);
		initialize(radius);
	}

	public ActivatableDensityBody(World world, Vector2 position, float radius,	Color pulseColor, boolean isPointCenter, boolean pulling) {
		super(world,position,radius,pulseColor, isPointCenter, pulling);
		initialize(radius);
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Called from both constructors after the super call, so getBody() already returns the created
	 * body.
	 */
	protected void initialize(float radius) {
		instanceId = TAG + count;
		count++;
		
		Gdx.app.debug(TAG, "Id: "+instanceId);
		this.active = false;
	
		//create event listener
		Services.getMessageDispatcher().registerTagged(null, this,
						GameInput.EDIT_KEY_MOVE,
						GameInput.EDIT_KEY_ROTATE,
						GameInput.EDIT_KEY_SCALE,
						GameInput.EDIT_KEY_DELETE,
						ACTIVE_EVENT,
						GameInput.EDIT_KEY_DENSITY);

		// Must precede createTrigger, which hands body to the trigger.
		body = getBody();
		sentinel = -1f;
		scale = radius;
		createTrigger();
	}

	public void createTrigger() {
		trigger = new ActivatableDensityBodyTrigger(this, Side.TOP, body);	
	}
	
	@Override
	public float getRadius() {
		return scale;
	}

	@Override
	public void drawDebug (ShapeRenderer shapes, int pass, ViewBounds bounds) {
		super.drawDebug(shapes, pass, bounds);
		
		// Drawn after the parent's debug output in its own Line batch: a green circle of radius
		// scale at the body's position, so scale edits show even though the fixtures keep their
		// size; white is restored afterwards so later shape drawing does not inherit the green.
		shapes.begin(ShapeRenderer.ShapeType.Line);
		shapes.setColor(.2f, .9f, .2f, 1.0f);
		shapes.circle(body.getPosition().x, body.getPosition().y, scale);
		shapes.end();
		shapes.setColor(Color.WHITE.cpy());
		
	}
	
	@Override
	public void dispose(){
		trigger.dispose();
		Services.getMessageDispatcher().unregister(this, 
				GameInput.EDIT_KEY_MOVE,
				GameInput.EDIT_KEY_ROTATE,
				GameInput.EDIT_KEY_SCALE,
				GameInput.EDIT_KEY_DELETE,
				ACTIVE_EVENT,
				GameInput.EDIT_KEY_DENSITY);
		// Parent cleanup runs last, after the trigger and the message subscriptions are gone.
		super.dispose();
	}

	public void translate(Vector2 step){
		Vector2 v = body.getPosition().cpy();
		v.add(step);
		body.setTransform(v, body.getAngle());
	}

	/**
	 * Same clamp as the other activatable types: 0.3 with step -0.25 gives 0.05, raised to
	 * MIN_SCALE 0.1.
	 */
	public void applyScale(float step){
		if(scale!=-1f)
		{
			scale += step;
		
			// limit scale
			if(scale<=MIN_SCALE) scale = MIN_SCALE;
		}
	}
	
	/**
	 * Treats getAngle() as radians. Adds the step in degrees and wraps with %, keeping the sign: 350+20
	 * gives 10, -30 stays -30.
	 */
	public void applyRotation(float rotationStepDeg){
		float deg = (float) Math.toDegrees(body.getAngle());
		deg+=rotationStepDeg;
		deg = deg%360;
		body.setTransform(body.getPosition(), (float) Math.toRadians(deg));
	}

	/**
	 * This version ignores the step; PulsingBody overrides it to change its pulse strength.
	 */
	public void setDensity(float step) {
	}	
	
	@Override
	public void handleEvent(Message message) {
		String type = message.getType();
		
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
			// Delete hands off to the inherited markContacted(); the message subscriptions are
			// removed only in dispose.
			if(active){
				markContacted();
				Gdx.app.debug(TAG, "Delete object");
			}
		}	
		else if(type.equals(ACTIVE_EVENT)){
			if(message.getData()!=null){
				String in = (String)message.getData();
				if(!in.equals(instanceId)){
					active = false;
				}
			}
		}			
		else if(type.equals(GameInput.EDIT_KEY_DENSITY)){
			// Density messages need a Float payload, passed to setDensity as a signed step.
			if(active && message.getData()!=null){
				setDensity((Float)message.getData());
				Gdx.app.debug(TAG, "Density: "+((Float)message.getData()));
			}
		}		
	}	
}
