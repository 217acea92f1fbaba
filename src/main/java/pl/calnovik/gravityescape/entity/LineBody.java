/*
 * Adds selection and limited editing to a Debris: it registers for move, scale, delete and
 * ACTIVE_EVENT messages but not rotation. A LineBodyTrigger on the body's top side selects this
 * instance and broadcasts its id, and handleEvent then applies translations, scale steps and
 * delete through the inherited collect(). drawDebug outlines the edited radius, and dispose
 * unregisters the four types before the parent's dispose.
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
import pl.calnovik.gravityescape.entities.Debris;
import pl.calnovik.gravityescape.input.touch.FixtureTouchObserver;
import pl.calnovik.gravityescape.input.touch.Side;

public class LineBody extends Debris implements ObjectEvents, EventListener{

	//states
	boolean active;
	/**
	 * TAG plus a per-class counter, set in the constructor and compared with ACTIVE_EVENT
	 * payloads.
	 */
	String instanceId;	
	private FixtureTouchObserver trigger;
	private float scale;
	private Body body;
	
	//properties
	private static float MIN_SCALE = 0.1f; //minimum allowed scale
	/**
	 * Static and only incremented, so each LineBody gets a distinct id suffix.
	 */
	private static int count = 0;
	
	public LineBody(World world, Vector2 position, float radius,	Color color) {
		super(world,position,radius,color);
		instanceId = TAG + count;
		count++;
		
		Gdx.app.debug(TAG, "Id: "+instanceId);
		this.active = false;
	
		//create event listener
		Services.getMessageDispatcher().registerTagged(null,this,
						GameInput.EDIT_KEY_MOVE,
						GameInput.EDIT_KEY_SCALE,
						GameInput.EDIT_KEY_DELETE,
						ACTIVE_EVENT);

		// Needed before createTrigger, which passes body to the trigger.
		body = getBody();
		scale = radius;
		createTrigger();
	}

	public void createTrigger() {
		trigger = new LineBodyTrigger(this, Side.TOP, body);	
	}
	
	@Override
	public float getRadius() {
		return scale;
	}

	@Override
	public void drawDebug (ShapeRenderer shapes, int pass, ViewBounds bounds) {
		super.drawDebug(shapes, pass, bounds);
		
		// Green outline of radius scale around the body position, drawn after the parent's debug
		// output; white is restored afterwards.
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
				GameInput.EDIT_KEY_SCALE,
				GameInput.EDIT_KEY_DELETE,
				ACTIVE_EVENT);
		// Parent dispose comes last, after this object's own subscriptions are removed.
		super.dispose();
	}

	public void translate(Vector2 step){
		Vector2 v = body.getPosition().cpy();
		v.add(step);
		body.setTransform(v, body.getAngle());
	}

	/**
	 * scale 1 with step -2 gives -1, clamped to 0.1; a scale of exactly -1 is left untouched.
	 */
	public void applyScale(float step){
		if(scale!=-1f)
		{
			scale += step;
		
			// limit scale
			if(scale<=MIN_SCALE) scale = MIN_SCALE;
		}
	}
		
	@Override
	public void handleEvent(Message message) {
		String type = message.getType();
		
		// Only move, scale, delete and ACTIVE_EVENT are handled; rotation is not registered for
		// this type, so it never arrives here.
		if(type.equals(GameInput.EDIT_KEY_MOVE)){
			if(active && message.getData()!=null){
				Gdx.app.debug(TAG, "Move: "+((Vector2)message.getData()));
				translate((Vector2)message.getData());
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
			// Any other instance's id deselects this one; a matching id keeps it selected.
			if(message.getData()!=null){
				String in = (String)message.getData();
				if(!in.equals(instanceId)){
					active = false;
				}
			}
		}			
	}
}
