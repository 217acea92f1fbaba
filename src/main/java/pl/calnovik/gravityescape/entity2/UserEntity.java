/*
 * A ball-shaped entity in a Box2D world. The constructor builds a dynamic circle and gives it a
 * launch impulse, or leaves it SLEEPING when the launch speed is zero. While ACTIVE, each update
 * applies the level's gravity as a force; when active is set, it also recomputes the trajectory
 * preview, picks speech moods, spins the pickup orbits and kills the entity far from the origin.
 * onBegin reacts to contacts and leaves the startled and pickedUp flags for the next updateSpeech
 * to consume. Drawing splits into the preview as shapes, the body and pickups as sprites, and the
 * bubble in screen space.
 */
package pl.calnovik.gravityescape.entity2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Random;

import pl.calnovik.gravityescape.GameSettings;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.BodyFactory;
import pl.calnovik.gravityescape.entities.Bonus;
import pl.calnovik.gravityescape.entities.Debris;
import pl.calnovik.gravityescape.entities.Exit;
import pl.calnovik.gravityescape.entities.Level;
import pl.calnovik.gravityescape.gravitypoint.GravityPoint;
import pl.calnovik.gravityescape.utils.CollisionFilter;
import pl.calnovik.gravityescape.utils.Tickable;
import pl.calnovik.gravityescape.scene.DebugDrawable;
import pl.calnovik.gravityescape.scene.ShapeDrawable;
import pl.calnovik.gravityescape.scene.SpriteDrawable;
import pl.calnovik.gravityescape.scene.SpriteScreenDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;

public class UserEntity implements DebugDrawable, ShapeDrawable, SpriteDrawable, SpriteScreenDrawable, CollisionFilter, Tickable { 
	private static final String TAG = UserEntity.class.getSimpleName();
	private static int instanceCount = 0;
	private float timer = 0.0f;
	private String logBuffer = "";
	/**
	 * Field initializers run before the constructor body increments instanceCount, so the first
	 * entity gets id 0.
	 */
	private int id = instanceCount;
	/**
	 * Debug-only samples of recent positions, capped at 15 and flushed to logBuffer by logTrail.
	 */
	private ArrayList<Vector2> trail = new ArrayList<Vector2>();

	final private float radius = 1.5f;
	/**
	 * Package-visible so TrajectoryPreview can query gravity and collisions.
	 */
	final Level gravityField;
	final private Body body;
	private int pickupCount;
	private final TrajectoryPreview trajectory;
	private EntityState state;
	private final ArrayList<PickupOrbit> orbitingPickups;
	private final SpeechBubble speech;
	
	private boolean startled;
	private boolean pickedUp;
	final Color color;

	private float animTime;
	private static Animation walkAnimation;
	
	public static void loadFrames(TextureAtlas atlas) {
		SpeechBubble.loadAtlas(atlas);
		
		TextureAtlas.AtlasRegion frames[] = new TextureAtlas.AtlasRegion[4];
		for(int i = 0; i < frames.length; i++) {
			frames[i] = atlas.findRegion("entity-" + i);
		}
		
		// Four frames at 0.12 s loop every 0.48 s; this also loads the speech bubble atlas, so it
		// must run before any entity is drawn.
		walkAnimation = new Animation(0.12f, frames);
	}
	
	public TextureRegion getFrame() {
		return walkAnimation.getKeyFrame(animTime, true);
	}
	
	public static String getTypeName() {
		return "userentity";
	}
	
	private boolean removed;
	private boolean active;
	
	public UserEntity(World world, Level gravityField, Vector2 position, float startVelocity, float angle, Color color, Color accentColor) {
		instanceCount++;

		this.gravityField = gravityField;
		pickupCount = 0;
		this.color = color;
		this.accentColor = accentColor;
		this.trajectory = new TrajectoryPreview(this);
		removed = false;
		active = true;
		
		float radius = this.radius, density = 0.5f;
		
		if(world != null) {
			body = BodyFactory.createDynamicCircle(world, position,
				radius, density, angle);
			body.setUserData(this);
			body.setAngularDamping(1.0f);
			body.setLinearDamping(0f);
			
			// The impulse has size startVelocity and points along angle in degrees; the resulting
			// speed is that value divided by the body's mass.
			body.applyLinearImpulse(new Vector2(startVelocity, 0.0f).rotate(angle), body.getPosition().cpy(), true);
		} else {
			body = null;
		}
		
		orbitingPickups = new ArrayList<PickupOrbit>();
		speech = new SpeechBubble("fonts/CaviarDreams.ttf", this);
		
		startled = false;
		pickedUp = false;
		
		// An exact zero means no launch, so the entity waits asleep until another entity hits it.
		if(startVelocity == 0) { 
			state = EntityState.SLEEPING;
		} else {
			state = EntityState.ACTIVE;
		}
		
		// A random start phase keeps the walk cycles of different entities out of step.
		animTime = new Random().nextFloat();
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}

	final private Color accentColor;

	public Body getBody() {
		return body;
	}
	
	public float getRadius() {
		return this.radius;
	}
	
	public boolean isDead() {
		return state == EntityState.DEAD;
	}

	public boolean isSleeping() {
		return state == EntityState.SLEEPING;
	}

	public void remove() {
		logHint();
		removed = true;
	}
	
	/**
	 * The orbit uses the body's position vector itself, with a start angle of 0 to 359, an orbit
	 * speed of 0 to 4 and a spin speed of 150 to 249 degrees per unit of delta.
	 */
	private void spawnPickupOrbit() {
		Random rand = new Random();
		PickupOrbit orbit = new PickupOrbit(body.getPosition(),
				radius,
				rand.nextInt(360),
				rand.nextInt(5),
				150 + rand.nextInt(100));

		orbitingPickups.add(orbit);
	}
	
	protected void setState(EntityState state) {
		this.state = state;	
	}

	/* CollisionFilter implementation */
	
	@Override
	public boolean shouldCollide(Object bodyUserData, Fixture bodyFixture,
			Fixture colliderFixture) {
		return true;
	}

	/**
	 * Gravity points and debris kill and remove the entity. An exit only removes it, so isDead
	 * stays false and escape can be told apart from death. A bonus adds a pickup. Another entity
	 * wakes a sleeper and startles the entity in either case.
	 */
	@Override
	public void onBegin(Object bodyUserData, Fixture bodyFixture,
			Fixture colliderFixture, Contact contact) {
		if(bodyUserData instanceof GravityPoint ||
				bodyUserData instanceof Debris) {
			remove();
			state = EntityState.DEAD;

			Services.getEffects().spawnDeath(getBody().getPosition().cpy(), color.cpy());
		} else if(bodyUserData instanceof Exit) {
			remove();
		} else if(bodyUserData instanceof Bonus) {
			pickedUp = true;
			pickupCount++;

			spawnPickupOrbit();
		} else if(bodyUserData instanceof UserEntity) {
			// Wake up on collision.
			switch(this.state) {
			case SLEEPING:
				state = EntityState.ACTIVE;
				break;
			default:
				break;
			}
			
			startled = true;
		}
	}

	/* Drawables implementation */

	@Override
	public void drawDebug(ShapeRenderer renderer, int layer, ViewBounds bounds) {
		renderer.begin(ShapeRenderer.ShapeType.Line);
		renderer.end();
		renderer.setColor(Color.WHITE.cpy());
	}
	
	@Override
	public void drawShape(ShapeRenderer renderer, int layer, ViewBounds bounds) {
		// The preview is drawn only once computed and only when its bounding box overlaps the
		// view.
		if (trajectory.getBounds() != null && bounds.overlapsRect(trajectory.getBounds())) {
			trajectory.render(renderer);
		}
	}

	@Override
	public void drawSprite(SpriteBatch batch, ShaderProgram shader, int layer, ViewBounds bounds) {
		if(bounds.overlapsCircleAt(body.getPosition().x, body.getPosition().y, radius)) {
			float x = body.getPosition().x - radius;
			float y = body.getPosition().y - radius;
			float width = radius * 2;
			float height = radius * 2;
			float originX = radius;
			float originY = radius;
			// Offset by -90 degrees below, so a frame's upward axis follows the velocity
			// direction.
			float rotation = body.getLinearVelocity().angle() % 360.0f;

			// The tail effect appears only at speeds of 10 or more.
			if (body.getLinearVelocity().len() >= 10.0f) {
				Services.getEffects().spawnTail(body.getPosition(), color.cpy());
			}
			
			batch.setColor(Color.WHITE.cpy());
			batch.draw(getFrame(), x, y, originX, originY, width, height,
				1.0f, 1.0f, rotation - 90f);
			// Pickups are tinted with the entity color, and then the batch is reset to white for
			// later draws.
			batch.setColor(color.cpy());
			for (PickupOrbit orbit : orbitingPickups) {
				orbit.drawSprite(batch, shader, layer, bounds);
			}
			batch.setColor(Color.WHITE.cpy());
		}
	}
	
	/**
	 * Appends the sampled positions as [[x:y],[x:y]]; to logBuffer, drops the trailing comma, and
	 * then empties the trail.
	 */
	public void logTrail() {
		if (GameSettings.DEBUG) {
			StringBuilder sb = new StringBuilder();
			sb.append("[");
			for (Vector2 pos : trail) {
				sb.append("[").append(pos.x).append(":").append(pos.y).append("]").append(",");
			}
			if (!trail.isEmpty())
				sb.deleteCharAt(sb.length() - 1);
			sb.append("];");
			
			logBuffer += sb.toString();
			Gdx.app.debug(TAG + " " + id, trail.toString());
			trail.clear();
		}
	}
	
	/**
	 * Turns the buffer into one hint element and drops its final semicolon: [[1.0:2.0]]; from
	 * entity 0 becomes <hint index="0" positions="[[[1.0:2.0]]]"/>. It runs on every remove.
	 */
	public void logHint() {
		if (GameSettings.DEBUG && !logBuffer.equals("")) {
			logBuffer = "<hint index=\"" + id + "\" positions=\"["
					+ logBuffer.substring(0, logBuffer.length() - 1) + "]\"/>";
			Gdx.app.debug(TAG + " " + id, logBuffer);
			trail.clear();
		}
	}

	@Override
	public void drawSpriteScreen(SpriteBatch batch, int layer, ViewBounds bounds) {
		speech.render(batch);
	}

	@Override
	public int getLayer() {
		return 4;
	}

	@Override
	public boolean isVisibleIn(ViewBounds bounds) {
		return true;
	}

	/* Tickable implementation */	

	public void updateTrajectory(float delta) {
		// Recomputes the preview outside update and discards the hit result.
		trajectory.computeTrajectory(delta);
	}
	
	@Override
	public void update(float delta) {
		final float sampleInterval = 0.25f;
		animTime += delta;

		if (GameSettings.DEBUG) {
			timer += delta;
		}

		switch (state) {
		case SLEEPING:
			// speech.update runs only from updateSpeech in the ACTIVE branch, so a sleeping
			// entity's bubble never expires, and the same-mood check stops this call from
			// replaying the sound each tick.
			speech.show(Mood.SLEEPING, 0.1f, true);
			break;
		case ACTIVE:
			// Apply gravity
			final Vector2 gravity = gravityField.getGravity(getBody().getMass(), getBody().getPosition());
			getBody().applyForceToCenter(gravity, true);
			
			if (GameSettings.DEBUG) {
				// Fires once timer exceeds 0.5 and then takes off 0.25, so after the first sample
				// another is taken roughly every 0.25 s.
				if (timer - sampleInterval > sampleInterval) {
					timer -= sampleInterval;
					trail.add(getBody().getPosition().cpy());
					if (trail.size() > 15) {
						trail.remove(0);
					}
				}
			}
			
			if(active) {
				final HitResult lastHit = trajectory.computeTrajectory(delta);
				
				updateSpeech(delta, lastHit);

				for (PickupOrbit orbit : orbitingPickups) {
					orbit.update(delta);
				}

				// Entities 200 or more units from the world origin count as dead.
				if (body.getPosition().dst(0.0f, 0.0f) >= 200) {
					state = EntityState.DEAD;
					remove();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean isFinished() {
		return removed;
	}

	/**
	 * Forced moods come first, and a later forced one wins within the same tick; a startle and a
	 * pickup together end on PICKUP. The unforced moods below replace only a bubble that is absent
	 * or at least 1.5 s old.
	 */
	private void updateSpeech(float delta, final HitResult lastHit) {
		if (gravityField.distanceToNearestAttractor(getBody().getPosition()) - getRadius() < 1.0f) {
			speech.show(Mood.CRY, true);
		}

		if (startled) {
			startled = false;
			speech.show(Mood.FEAR, true);
		}

		if (pickedUp) {
			pickedUp = false;
			speech.show(Mood.PICKUP, true);
		}

		if (gravityField.distanceToNearestBall(getBody().getPosition()) - getRadius( ) < 5.0f) {
			speech.show(Mood.GREETING, false);
		}

		final float speed = getBody().getLinearVelocity().len();
		if (speed > 10) {
			speech.show(Mood.FUN, false);
		} else if (speed < 2) {
			speech.show(Mood.SLOW, false);
		}
		
		if (lastHit == HitResult.DEADLY) {
			speech.show(Mood.DEAD, false);
		}
		
		if (lastHit == HitResult.ESCAPE) {
			speech.show(Mood.META, false);
		}

		// Updating last measures expiry from any mood shown in this tick.
		speech.update(delta);
	}
}
