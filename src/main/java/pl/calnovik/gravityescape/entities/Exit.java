/*
 * The level goal: a static circular body whose sprite turns and pulses from red towards yellow.
 * update advances the rotation and the green channel, and drawSprite tints and rotates the shared
 * texture with that state. The pre-solve callback disables contacts with a UserEntity so the
 * player passes through instead of bouncing off. activated is set only by activate, which this
 * class never calls itself, and isFinished reports it to whatever ticks the exit; loadRegion must
 * run before the first draw.
 */
package pl.calnovik.gravityescape.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

import pl.calnovik.gravityescape.utils.CollisionListener;
import pl.calnovik.gravityescape.utils.Tickable;
import pl.calnovik.gravityescape.scene.DebugDrawable;
import pl.calnovik.gravityescape.scene.SpriteDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;
import pl.calnovik.gravityescape.entity2.UserEntity;

public class Exit implements Tickable, CollisionListener, DebugDrawable, SpriteDrawable {
    private static final String tag = Exit.class.getSimpleName();
    /**
     * Shared across all exits; null until loadRegion finds the exit region.
     */
    private static TextureAtlas.AtlasRegion texture;
    
    private boolean activated;
    
    private float radius;
    private Body body;
    private Color color;
    
    private float rotation;
    /**
     * Direction of the green pulse; true while green is rising.
     */
    private boolean brightening;
    
    public Exit(World world, Vector2 position, float radius) {
        Random rand = new Random();
        
        this.radius = radius;
        this.body = BodyFactory.createStaticCircle(world, position, radius, 0.5f, rand.nextInt(360));
        this.body.setUserData(this);
        
        this.rotation = 0;
        this.brightening = true;
        // Starts pure red with green 0; update mixes in green up to 1, which makes it yellow.
        this.color = new Color(1, 0, 0, 1);
    }
    
    public static void loadRegion(TextureAtlas atlas) {
        Exit.texture = atlas.findRegion("exit");
    }
    
    public static String getTypeName() {
        return "exit";
    }
    
    public Body getBody() {
        return this.body;
    }
    
    public float getRadius() {
        return this.radius;
    }
    
    public void activate() {
        this.activated = true;
    }

    @Override
    public void update(float gameTime) {
        // 15 degrees per unit of gameTime, kept below 360 by the remainder; e.g. 355 plus 15 wraps
        // to 10.
        this.rotation += 15 * gameTime;
        this.rotation %= 360;
        
        // The green component moves between 0 and 1 at one unit per unit of gameTime. It is
        // clamped at each end, where the direction flips, so a full rise and fall takes 2 units.
        // E.g. 0.9 plus a step of 0.2 clamps to 1 and starts falling.
        if (this.brightening) {
            if (this.color.g + gameTime >= 1) {
                this.color.g = 1;
                this.brightening = false;
            } else {
                this.color.g = this.color.g + gameTime;
            }
        } else {
            if (this.color.g - gameTime <= 0) {
                this.color.g = 0;
                this.brightening = true;
            } else {
                this.color.g = this.color.g - gameTime;
            }
        }
    }

    @Override
    public boolean isFinished() {
        // True once activate has been called; nothing here resets it.
        return this.activated;
    }

    @Override
    public boolean shouldCollide(Object other, Fixture fixtureA, Fixture fixtureB) {
        // Every pairing is accepted; whether the player is pushed is decided later in onPreSolve.
        return true;
    }

    @Override
    public void onBegin(Object other, Fixture fixture, Fixture otherFixture, Contact contact) {
        
    }

    @Override
    public void onEnd(Object other, Fixture fixture, Fixture otherFixture, Contact contact) {
        
    }

    @Override
    public void onPreSolve(Object other, Fixture fixture, Fixture otherFixture, Contact contact, Manifold manifold) {
        // Only a UserEntity gets contact.setEnabled(false); other contacts are left as they are.
        if (other instanceof UserEntity) {
            contact.setEnabled(false);
        }
    }

    @Override
    public void onPostSolve(Object other, Fixture fixture, Fixture otherFixture, Contact contact, ContactImpulse impulse) {

    }

    @Override
    public void drawDebug(ShapeRenderer renderer, int pass, ViewBounds bounds) {
        renderer.begin(ShapeRenderer.ShapeType.Line);
        // Dark red outline matching the body radius; the renderer is reset to white afterwards.
        renderer.setColor(0.1f, 0, 0, 1);
        renderer.circle(this.body.getPosition().x, this.body.getPosition().y, this.radius);
        renderer.end();
        renderer.setColor(Color.WHITE.cpy());
    }

    @Override
    public void drawSprite(SpriteBatch batch, ShaderProgram shader, int pass, ViewBounds bounds) {
        batch.setColor(this.color.cpy());
        // The negative angle turns the sprite clockwise as rotation grows, drawn at scale 1 about
        // the body centre.
        batch.draw(Exit.texture, this.body.getPosition().x - this.radius, this.body.getPosition().y - this.radius, this.radius, this.radius, this.radius * 2, this.radius * 2, 1, 1, -this.rotation);
        batch.setColor(Color.WHITE.cpy());
    }

    @Override
    public int getLayer() {
        return 1;
    }

    @Override
    public boolean isVisibleIn(ViewBounds bounds) {
        // Uses the body radius, which matches the sprite's drawn size at scale 1.
        return bounds.overlapsCircleAt(this.body.getPosition().x, this.body.getPosition().y, this.radius);
    }
}
