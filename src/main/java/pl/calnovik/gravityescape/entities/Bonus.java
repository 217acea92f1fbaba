/*
 * A collectable pickup: a static circular physics body that spins and pulses in size, and marks
 * itself collected when a UserEntity touches it. update drives the animation state (angle,
 * bobPhase, bobbingUp) and drawSprite reads it each frame. The pre-solve callback plays a sound,
 * sets collected and disables the contact so nothing bounces off. isFinished reports collected to
 * whatever ticks the object, and loadRegion must run before any bonus is drawn.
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
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entity2.UserEntity;

public class Bonus implements Tickable, CollisionListener, DebugDrawable, SpriteDrawable {
    private static final String tag = Bonus.class.getSimpleName();
    /**
     * Shared by every Bonus; stays null until loadRegion runs.
     */
    private static TextureAtlas.AtlasRegion region;
    
    private boolean collected;
    
    private float radius;
    private Body body;
    private Color color;
    
    /**
     * Drives the sprite scale; starts in [0, 1) and then moves roughly between 0 and 75.
     */
    private float bobPhase;
    private boolean bobbingUp;
    private float angle;
    private float spin;
    
    public Bonus(World world, Vector2 position, float radius, Color color) {
        Random rand = new Random();
        
        this.radius = radius;
        this.collected = false;
        
        this.body = BodyFactory.createStaticCircle(world, position, radius, 0.5f, rand.nextInt(360));
        this.body.setUserData(this);
        
        this.color = color;
        
        this.bobbingUp = true;
        this.angle = rand.nextInt(360);
        this.bobPhase = rand.nextFloat();
        // Spin speed is 3 to 9 degrees per unit of gameTime, then multiplied by -1, 0 or 1, so
        // about a third of bonuses do not spin at all.
        this.spin = rand.nextInt(7) + 3;
        this.spin *= (rand.nextInt(3) - 1);
    }
    
    public static void loadRegion(TextureAtlas atlas) {
        Bonus.region = atlas.findRegion("bonus");
    }
    
    public static String getTypeName() {
        return "bonus";
    }
    
    public Body getBody() {
        return this.body;
    }
    
    public float getRadius() {
        return this.radius;
    }
    
    public void collect() {
        this.collected = true;
    }
    
    @Override
    public void drawDebug(ShapeRenderer renderer, int pass, ViewBounds viewBounds) {
        renderer.begin(ShapeRenderer.ShapeType.Line);
        renderer.setColor(0, 1, 0, 1);
        renderer.circle(this.body.getPosition().x, this.body.getPosition().y, this.radius);
        renderer.end();
        renderer.setColor(Color.WHITE.cpy());
    }
    
    @Override
    public void drawSprite(SpriteBatch batch, ShaderProgram shader, int pass, ViewBounds viewBounds) {
        batch.setColor(this.color.cpy());
        // Drawn around the body centre with its origin at radius. The scale 0.5 + bobPhase / 100
        // goes from 0.5 at bobPhase 0 to 1.25 at 75, so the sprite pulses between half and one and
        // a quarter of the body size.
        batch.draw(Bonus.region, this.body.getPosition().x - this.radius, this.body.getPosition().y - this.radius, this.radius, this.radius, this.radius * 2, this.radius * 2, 0.5f + this.bobPhase / 100, 0.5f + this.bobPhase / 100, this.angle);
        batch.setColor(Color.WHITE.cpy());
    }

    @Override
    public int getLayer() {
        return 2;
    }

    @Override
    public boolean isVisibleIn(ViewBounds bounds) {
        return bounds.overlapsCircleAt(this.body.getPosition().x, this.body.getPosition().y, this.radius);
    }

    @Override
    public void update(float gameTime) {
        // With a negative spin the Java remainder keeps the sign, so the angle can run negative
        // and stays between -360 and 360.
        this.angle = (this.angle + this.spin * gameTime) % 360;
        
        float bobbingRange = 75.0f;
        
        // A step can overshoot past 0 or bobbingRange, and these checks flip the direction on the
        // next update.
        if (this.bobPhase <= 0) {
            this.bobbingUp = true;
        } else if (this.bobPhase >= bobbingRange) {
            this.bobbingUp = false;
        }
        
        if (this.bobbingUp) {
            // The step scales with the distance to the far end, at least 37.5 per unit of
            // gameTime; e.g. bobPhase 0.5 and gameTime 0.016 give max 74.5 and a step of about
            // 1.19.
            float max = Math.max(this.bobPhase, bobbingRange - this.bobPhase);
            this.bobPhase += max * gameTime;
        } else {
            float max = Math.max(this.bobPhase, bobbingRange - this.bobPhase);
            this.bobPhase -= max * gameTime;
        }
    }

    @Override
    public boolean isFinished() {
        return this.collected;
    }

    @Override
    public boolean shouldCollide(Object other, Fixture fixtureA, Fixture fixtureB) {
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
        if (other instanceof UserEntity) {
            Services.getSounds().playSound("sounds/bonus-pickup.mp3", 0.5f);
            this.collect();
        }
        
        // Disabled for every contact, not only the player's, so the bonus never pushes a body;
        // each pre-solve call with a UserEntity plays the sound again.
        contact.setEnabled(false);
    }

    @Override
    public void onPostSolve(Object other, Fixture fixture, Fixture otherFixture, Contact contact, ContactImpulse impulse) {
        
    }
}
