/*
 * Circular Box2D gravity point whose strength rises and falls over time and sets both its drawn
 * size and the volume of a looping sound. initialize builds a dynamic or static circle depending
 * on pulling, stores the object as the body's user data and starts the loop; strength starts at 0
 * and ratio at 0.5. increaseStrength and decreaseStrength move strength between 0 and 5 × ratio by
 * amounts scaled by delta, and subclasses set the base ratio through setStrength. Only UserEntity
 * objects pass shouldCollide, and isFinished turns true once markContacted is called.
 */
package pl.calnovik.gravityescape.gravitypoint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;

import com.badlogic.gdx.utils.Disposable;

import java.util.Random;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.engine.SoundInstance;
import pl.calnovik.gravityescape.entities.BodyFactory;
import pl.calnovik.gravityescape.entity2.UserEntity;
import pl.calnovik.gravityescape.utils.CollisionFilter;
import pl.calnovik.gravityescape.utils.Tickable;
import pl.calnovik.gravityescape.scene.DebugDrawable;
import pl.calnovik.gravityescape.scene.ShapeDrawable;
import pl.calnovik.gravityescape.scene.SpriteDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;

/**
 * Gravity point entity with a circular body.
 */
public class GravityPoint implements Disposable,
        DebugDrawable, ShapeDrawable, SpriteDrawable, CollisionFilter, Tickable {

    private static final String TAG = GravityPoint.class.getSimpleName();
    private Body body;
    private float radius;
    /**
     * Current strength; increaseStrength and decreaseStrength keep it between 0 and 5 × ratio.
     */
    protected float strength;
    /**
     * Base value that sets both the step size and the maximum of strength.
     */
    protected float ratio;
	private Color color;


    private SoundInstance sound;
    /**
     * Set true by initialize and set false by setStrength.
     */
    protected boolean enabled;
    private boolean contacted;
    protected boolean pulling;
    protected boolean reversed;

    /**
     * Shared across instances and filled by loadRegions before drawing.
     */
    protected static TextureAtlas.AtlasRegion circleRegion;
    private static TextureAtlas.AtlasRegion powerRegion;

    /**
     * Creates a new GravityPoint
     *
     * @param world World
     * @param position Position in the world
     * @param radius Radius in the world
     * @param color Main gp color
     * @param pulling If true the body is dynamic, otherwise static
     * @param reversed Initial reversed flag
     */
    public GravityPoint(World world, Vector2 position, float radius, Color color, boolean pulling, boolean reversed) {
        this.initialize(world, position, radius, color, pulling, reversed);
    }

    public GravityPoint(World world, Vector2 position, float radius, Color color) {
        this.initialize(world, position, radius, color, false, false);
    }

    private void initialize(World world, Vector2 position, float radius, Color color, boolean pulling, boolean reversed) {
        // A random integer from 0 to 359 is passed as the last factory argument.
        Random random = new Random();
        this.radius = radius;
        this.strength = 0f;
        this.ratio = 0.5f;

        if (pulling) {
            this.body = BodyFactory.createDynamicCircle(world, position, radius, 0.5f, random.nextInt(360));
        } else {
            this.body = BodyFactory.createStaticCircle(world, position, radius, 0.5f, random.nextInt(360));
        }
        // Lets code that holds only the body reach this object.
        this.body.setUserData(this);
        this.color = color;
        this.enabled = true;
        this.reversed = reversed;
        this.pulling = pulling;

        // The loop starts at creation; its volume is then set from strength by the strength
        // methods.
        this.sound = Services.getSounds().loopSound("sounds/gravity-point-active.wav");
    }


    /**
     * Loads the regions used for drawing
     *
     * @param atlas Atlas with regions
     */
    public static void loadRegions(TextureAtlas atlas) {
        circleRegion = atlas.findRegion("circle-light");
        powerRegion = atlas.findRegion("gravity-power");
    }

    public static TextureAtlas.AtlasRegion getCircleRegion() { return circleRegion; }

    public static TextureAtlas.AtlasRegion getPowerRegion() { return powerRegion; }

    public static String getTypeName() { return "gravitypoint"; }

    public boolean isEnabled() { return enabled; }

    public boolean isPulling() { return pulling; }

    public boolean isReversed() { return reversed; }

    /**
     * Circle area times strength; for example radius 1 and strength 0.5 gives about 1.571.
     */
    public float getMass() { return MathUtils.PI * this.radius * this.radius * this.strength; }

    public float getRatio() { return ratio; }

    /**
     * Sets reversed flag
     */
    public void setReversed(boolean flag) {  reversed = flag; }

    protected void setStrength(float strength) {
    	this.enabled = false;
        // Values outside 0 to 1 fall back to 0.5; for example 2 gives strength 0.5 and ratio 0.5.
        // A valid value sets strength and ratio to the same number.
        if (strength > 1.0f || strength < 0f) {
            this.strength = 0.5f;
            this.ratio = 0.5f;
        } else {
            this.strength = strength;
            this.ratio = strength;
        }
    }

    /**
     * Increases strength to maximum
     *
     */
    public void increaseStrength(float delta) {
        // With ratio 0.5 the maximum is 2.5 and each call adds 0.25 × delta, so from 0 at delta
        // 1/60 it takes 600 calls (ten seconds) to reach the maximum. Volume is strength / max ×
        // 0.5, which ranges from 0 to 0.5.
        float maxStrength = 5 * this.ratio;

        // Once strength is clamped exactly to the maximum, later calls skip both the step and the
        // volume update.
        if (this.strength != maxStrength) {
            this.strength += this.ratio * 0.5f * delta;

            if (this.strength > maxStrength) {
                this.strength = maxStrength;
            }

            Services.getSounds().setSoundVolume(this.sound, (this.strength / maxStrength) * 0.5f);
        }
    }

    /**
     * Decreases strength to zero
     *
     */
    public void decreaseStrength(float delta) {
        if (this.strength != 0f) {
            // Falls at a quarter of the rising rate (0.125 against 0.5 × ratio per second), then
            // clamps at 0.
            this.strength -= this.ratio * 0.125f * delta;

            if (this.strength < 0f) {
                this.strength = 0f;
            }

            float maxStrength = 5 * this.ratio;

            Services.getSounds().setSoundVolume(this.sound, (this.strength / maxStrength) * 0.5f);
        }
    }

    public Body getBody() { return this.body; }

    public float getRadius() { return this.radius; }

	@Override
	public boolean shouldCollide(Object by, Fixture a, Fixture b) {
		return by instanceof UserEntity;
	}

	@Override
	public void onBegin(Object by, Fixture a, Fixture b, Contact c) { }

	@Override
	public void drawDebug(ShapeRenderer renderer, int layer, ViewBounds bounds) {
		renderer.begin(ShapeRenderer.ShapeType.Line);
		renderer.setColor(1f, 0f, 0f, 1f);
		// The square root of strength / ratio is 0 at rest and about 2.236 at the maximum of 5 ×
		// ratio, so the debug circle grows to roughly 3.24 radii.
		float s = (float) Math.sqrt(this.strength / this.ratio);
		renderer.circle(body.getPosition().x, body.getPosition().y, radius + radius * s);
		renderer.setColor(0.5f, 0.5f, 0.5f, 1f);
		renderer.end();
		renderer.setColor(Color.WHITE.cpy());
	}

	@Override
	public void dispose() {
		sound.dispose();
    }

	@Override
	public void update(float deltaTime) { }

	@Override
	public boolean isFinished() {
		return contacted;
	}

	public void markContacted() {
		contacted = true;
	}

	@Override
	public void drawSprite(SpriteBatch batch, ShaderProgram shader, int layer, ViewBounds bounds) {
		batch.setColor(color.cpy());
		// Drawn centred on the body, with the origin at (radius, radius), a size of 2 × radius and
		// a scale of strength × 3 + 1; for example strength 0.5 draws it 2.5 times the size. The
		// power region is tinted with the point's colour, and the untinted circle region is drawn
		// on top.
		batch.draw(GravityPoint.getPowerRegion(), this.body.getPosition().x-radius, this.body.getPosition().y-radius, radius, radius,  2*radius, 2*radius,
				strength*3+1,strength*3+1,0);
		batch.setColor(Color.WHITE.cpy());
		batch.draw(GravityPoint.getCircleRegion(), this.body.getPosition().x-radius, this.body.getPosition().y-radius, radius, radius,  2*radius, 2*radius,1,1,0);

		batch.setColor(Color.WHITE.cpy());

	}

	@Override
	public void drawShape(ShapeRenderer renderer, int layer, ViewBounds bounds) {
	}

	@Override
	public int getLayer() {
		return 3;
	}

	@Override
	public boolean isVisibleIn(ViewBounds bounds) {
		// Uses the larger of the body radius and the scaled power-sprite radius from drawSprite,
		// so the glow is not culled while it still extends into view.
		return bounds.overlapsCircleAt(body.getPosition().x, body.getPosition().y, Math.max(radius, radius*(1+strength*3)));
	}

}
