/*
 * Player entity that can be selected and then edited through editor-key messages. Each instance
 * takes an id from a shared counter, registers with the message dispatcher for the edit keys and
 * ACTIVE_EVENT, and attaches a top-side touch trigger that makes it active. handleEvent runs move,
 * rotate, scale, force and delete only while active. An ACTIVE_EVENT whose data is a different id
 * clears active, so selecting one entity deselects the rest. dispose must release the trigger and
 * unregister the same message types that the constructor registered.
 */
package pl.calnovik.gravityescape.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import com.badlogic.gdx.utils.Disposable;

import pl.calnovik.gravityescape.GameInput;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entity2.EntityState;
import pl.calnovik.gravityescape.entity2.UserEntity;
import pl.calnovik.gravityescape.entities.Level;
import pl.calnovik.gravityescape.core.events.EventListener;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.input.touch.FixtureTouchObserver;
import pl.calnovik.gravityescape.input.touch.Side;
import pl.calnovik.gravityescape.scene.ViewBounds;

public class PlayerEntity  extends UserEntity implements Disposable, ObjectEvents, EventListener {
	private final Vector2 startPosition;
	private final float startRotation;
	/**
	 * Shared by all instances and set only by loadRegions, so getFrame returns null until
	 * loadRegions has run.
	 */
	private static TextureAtlas.AtlasRegion region;
	private FixtureTouchObserver trigger;
	public static final String TAG = PlayerEntity.class.getSimpleName();
	/**
	 * Lower clamps used by scaleBy and applyForce.
	 */
	private static float minScale = 0.1F;
	private static float minDistance = 0.0F;
	/**
	 * Counts constructed instances to build ids such as PlayerEntity0, PlayerEntity1; it is never
	 * decremented.
	 */
	private static int instanceCount = 0;
	private Body body;
	String entityId;
	/**
	 * Set by ActivationListener.onPress and cleared by an ACTIVE_EVENT from another id; it gates
	 * every edit branch except ACTIVE_EVENT.
	 */
	boolean active;
	/**
	 * Not set in the constructor, so it starts at 0; only scaleBy changes it, and a value of -1
	 * stops scaleBy from changing it.
	 */
	private float scale;
	private float distance;

	@Override
	public TextureRegion getFrame()
	{
		return getRegion();
	}

	public PlayerEntity(World world, Level level, Vector2 position, float force, float rotation, Color color, Color accentColor) {
		super(world, level, position, force, rotation, color, accentColor);
		this.startPosition = new Vector2(position);
		this.startRotation = rotation;
		// The id is built before the counter is incremented, so the first instance gets suffix 0.
		entityId = TAG +instanceCount;
		instanceCount++;
		Gdx.app.debug(TAG, "Id: "+entityId);
		this.active = false;
		Services.getMessageDispatcher().registerTagged(null, this, GameInput.EDIT_KEY_MOVE, GameInput.EDIT_KEY_ROTATE,
				GameInput.EDIT_KEY_SCALE, GameInput.EDIT_KEY_TEX,
				GameInput.EDIT_KEY_FORCE, GameInput.EDIT_KEY_DELETE, ACTIVE_EVENT);
		// The body is cached before createTrigger, which passes it to the touch observer.
		body = getBody();
		// distance starts at the force and is the length of the force vector built in applyForce
		// and drawDebug.
		distance = force;
		createTrigger();
	}

	public static void loadRegions(TextureAtlas atlas) {
		region = atlas.findRegion("entity-0");
	}

	public float getForce() {
		return distance;
	}

	public Vector2 getPosition() {
		// Falls back to the constructor position when there is no body.
		return (body!=null)?body.getPosition():startPosition;
	}

	public float getRotation() {
		// Box2D stores the angle in radians; it is returned here in degrees to match
		// startRotation.
		return (body!=null)?(float)Math.toDegrees(body.getAngle()):startRotation;
	}

	public void createTrigger() {
		trigger = new ActivationListener(this, Side.TOP, body);
	}

	public TextureAtlas.AtlasRegion getRegion() {
		return region;
	}

	@Override
	public void drawDebug(ShapeRenderer shapeRenderer, int layer, ViewBounds bounds) {
		super.drawDebug(shapeRenderer, layer, bounds);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(1f, 0f, 0f, 1f);

		// Force vector of length distance turned by the rotation, then offset from the body; for
		// example distance 2 at 90 degrees gives (0, 2) added to the position.
		Vector2 d = new Vector2(distance, 0f).rotate(getRotation());
		d.add(body.getPosition());
		shapeRenderer.setColor(0.2f, 0.9f, 0.2f, 1f);
		shapeRenderer.line(body.getPosition().x, body.getPosition().y, d.x, d.y);
		shapeRenderer.end();
		// Resets the renderer colour to white for the next drawer.
		shapeRenderer.setColor(Color.WHITE.cpy());
	}

	@Override
	public void dispose() {
		trigger.dispose();
		Services.getMessageDispatcher().unregister(this,GameInput.EDIT_KEY_MOVE, GameInput.EDIT_KEY_ROTATE,
				GameInput.EDIT_KEY_SCALE, GameInput.EDIT_KEY_TEX,
				GameInput.EDIT_KEY_FORCE, GameInput.EDIT_KEY_DELETE, ACTIVE_EVENT);
	}

	public void translate(Vector2 shift){
		// Copied so that adding the shift does not change the vector returned by getPosition.
		Vector2 position = body.getPosition().cpy();
		position.add(shift);
		body.setTransform(position,body.getAngle());
	}

	public void scaleBy(float shift){
		// For example, scale 0.5 with shift -0.5 gives 0, which is clamped up to 0.1.
		if(scale != -1) {
			scale +=shift;
			if(scale <= minScale)
				scale = minScale;
		}
	}

	public void rotateBy(float shift){
		float angle = (float)Math.toDegrees(body.getAngle());
		angle+=shift;
		// The modulo keeps the angle between -360 and 360 degrees; for example 350 + 20 = 370
		// becomes 10.
		body.setTransform(body.getPosition(),(float)Math.toRadians(angle%360));
	}

	public void applyForce(float shift){
		// Adjusts the stored force unless it is -1 and clamps it at 0; for example distance 1 with
		// shift -3 gives -2, which becomes 0.
		if(distance != -1) {
			distance +=shift;
			if(distance <= minDistance)
				distance = minDistance;
		}
		// Velocities are cleared first, so the impulse starts motion from rest instead of adding
		// to the current motion.
		body.setLinearVelocity(new Vector2(0, 0));
        body.setAngularVelocity(0);
		Vector2 d = new Vector2(distance, 0f).rotate(getRotation());
		// Applied at the body's position, so the impulse adds no spin.
		body.applyLinearImpulse(d, body.getPosition().cpy(), true);
		// A zero force vector, which happens when distance is clamped to 0, puts the entity to
		// sleep.
		if (d.len() > 0) setState(EntityState.ACTIVE);
		else setState(EntityState.SLEEPING);

	}

	@Override
	public void handleEvent(Message message) {
		String type = message.getType();
		// The data casts require a Vector2 for move, a boxed Integer for rotate and a Float for
		// scale and force; other types throw ClassCastException.
		if(type.equals(GameInput.EDIT_KEY_MOVE)){
			if(active && message.getData()!=null){
				Gdx.app.debug(TAG,"Move by: "+(Vector2)message.getData());
				translate((Vector2)message.getData());
			}
		}else if(type.equals(GameInput.EDIT_KEY_ROTATE)){
			if(active && message.getData()!=null) {
				rotateBy((int)message.getData());
				Gdx.app.debug(TAG,"Rotate by: "+(int)message.getData());
			}
		}else if(type.equals(GameInput.EDIT_KEY_SCALE)){
			if(active && message.getData()!=null) {
				scaleBy((float)message.getData());
				Gdx.app.debug(TAG,"Scale by: "+(float)message.getData());
			}
		}else if(type.equals(GameInput.EDIT_KEY_TEX)){
			if(active) {

			}
		}else if(type.equals(GameInput.EDIT_KEY_FORCE)){
			if(active && message.getData()!=null) {
				applyForce((float) message.getData());
				Gdx.app.debug(TAG,"Force by: "+(float)message.getData());
			}
		}else if(type.equals(GameInput.EDIT_KEY_DELETE)){
			if(active){
				// Delete is handled by the inherited remove.
				remove();
				Gdx.app.debug(TAG,"Delete object");

			}
		}else if(type.equals(ACTIVE_EVENT)){
			// ACTIVE_EVENT with null data is ignored; a matching id leaves this entity as it was.
			if(message.getData()!= null){
				if(!((String)message.getData()).equals(entityId)){
					active = false;
				}
			}
		}
	}
}
