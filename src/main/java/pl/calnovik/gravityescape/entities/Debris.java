/*
 * An obstacle: a static circular physics body with a tint, drawn as a shared sprite slightly
 * larger than its body. It vetoes no contact, so unlike Bonus it blocks bodies that hit it. It has
 * no animation: update, drawDebug, drawShape and dispose do nothing. isFinished turns true only
 * after collect is called.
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
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;

import com.badlogic.gdx.utils.Disposable;

import java.util.Random;

import pl.calnovik.gravityescape.utils.CollisionFilter;
import pl.calnovik.gravityescape.utils.Tickable;
import pl.calnovik.gravityescape.scene.DebugDrawable;
import pl.calnovik.gravityescape.scene.ShapeDrawable;
import pl.calnovik.gravityescape.scene.SpriteDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;

public class Debris implements Disposable, DebugDrawable, ShapeDrawable, SpriteDrawable, CollisionFilter, Tickable {
    private static final String tag = Debris.class.getSimpleName();
    /**
     * Shared by all instances and null until loadRegion is called with an atlas holding the
     * circle-dark region.
     */
    private static TextureAtlas.AtlasRegion texture;
    
    private boolean collected;
    
    private float radius;
    private Body body;
    private Color color;
    
    public Debris(World world, Vector2 position, float radius, Color color) {
        Random rand = new Random();
        
        // The random angle has no visible effect, as the sprite is drawn unrotated and the shape
        // is a circle; density does not move a static body in Box2D.
        this.body = BodyFactory.createStaticCircle(world, position, radius, 0.5f, rand.nextInt(360));
        this.body.setUserData(this);
        
        this.color = color;
        
        this.radius = radius;
    }
    
    public static void loadRegion(TextureAtlas atlas) {
        Debris.texture = atlas.findRegion("circle-dark");
    }
    
    public static String getTypeName() {
        return "debris";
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
    public boolean shouldCollide(Object other, Fixture fixtureA, Fixture fixtureB) {
        // Returns true for any pairing, leaving the contact to the physics solver.
        return true;
    }

    @Override
    public void onBegin(Object other, Fixture fixture, Fixture otherFixture, Contact contact) {
              
    }

    @Override
    public void drawDebug(ShapeRenderer renderer, int pass, ViewBounds viewBounds) {
        
    }

    @Override
    public void dispose() {
        
    }

    @Override
    public int getLayer() {
        // Shares layer 1 with Exit; Bonus uses 2.
        return 1;
    }

    @Override
    public boolean isVisibleIn(ViewBounds bounds) {
        return bounds.overlapsCircleAt(this.body.getPosition().x, this.body.getPosition().y, this.radius);
    }

    @Override
    public void update(float gameTime) {
        
    }

    @Override
    public boolean isFinished() {
        return this.collected;
    }

    @Override
    public void drawSprite(SpriteBatch batch, ShaderProgram shader, int pass, ViewBounds viewBounds) {
        // Passes 1.1 for both of these values, and a fixed 0 where Bonus and Exit pass their
        // angle.
        batch.setColor(this.color.cpy());
        // The 1.1 scale about the centre origin draws the sprite 1.1 times the body's size, e.g.
        // radius 2 covers 4.4 units across.
        batch.draw(Debris.texture, this.body.getPosition().x - this.radius, this.body.getPosition().y - this.radius, this.radius, this.radius, this.radius * 2, this.radius * 2, 1.1f, 1.1f, 0);
        batch.setColor(Color.WHITE.cpy());
    }

    @Override
    public void drawShape(ShapeRenderer renderer, int pass, ViewBounds viewBounds) {
        // Nothing to draw here
    }
    
}
