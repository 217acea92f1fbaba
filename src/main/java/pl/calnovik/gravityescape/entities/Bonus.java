package pl.calnovik.gravityescape.entities;

import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.am;
import com.badlogic.gdx.graphics.g2d.an;
import com.badlogic.gdx.graphics.g2d.ap;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.graphics.glutils.r;
import com.badlogic.gdx.graphics.glutils.s;
import com.badlogic.gdx.math.al;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.e;
import com.badlogic.gdx.physics.box2d.l;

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
     * Shared by every instance. loadRegion must run before the first drawSprite.
     */
    private static ap region;
    
    private boolean collected;
    
    private float radius;
    private Body body;
    private b_2 color;
    
    private float bobPhase;
    private boolean bobbingUp;
    private float angle;
    private float spin;
    
    public Bonus(World world, al position, float radius, b_2 color) {
        Random rand = new Random();
        
        this.radius = radius;
        this.collected = false;
        
        // The starting rotation is a random whole degree from 0 to 359.
        this.body = BodyFactory.createStaticCircle(world, position, radius, 0.5f, rand.nextInt(360));
        this.body.a(this);
        
        this.color = color;
        
        this.bobbingUp = true;
        this.angle = rand.nextInt(360);
        // Starts in [0, 1), so the first update always moves upward.
        this.bobPhase = rand.nextFloat();
        // The magnitude is 3 to 9 degrees per unit of gameTime. It is then multiplied by -1, 0 or
        // 1, so about a third of bonuses don't spin; e.g. 5 * -1 gives -5.
        this.spin = rand.nextInt(7) + 3;
        this.spin *= (rand.nextInt(3) - 1);
    }
    
    public static void loadRegion(an atlas) {
        Bonus.region = atlas.a("bonus");
    }
    
    public static String getRegionName() {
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
    public void drawDebug(r renderer, int pass, ViewBounds viewBounds) {
        renderer.a(s.Line);
        renderer.a(0, 1, 0, 1);
        renderer.b(this.body.b().d, this.body.b().e, this.radius);
        renderer.f();
        renderer.a(b_2.c.d());
    }
    
    @Override
    public void drawSprite(am batch, q shader, int pass, ViewBounds viewBounds) {
        batch.a(this.color.d());
        // The two equal values 0.5 + bobPhase / 100 run from 0.5 at phase 0 to 1.25 at phase 75.
        batch.a(Bonus.region, this.body.b().d - this.radius, this.body.b().e - this.radius, this.radius, this.radius, this.radius * 2, this.radius * 2, 0.5f + this.bobPhase / 100, 0.5f + this.bobPhase / 100, this.angle);
        batch.a(b_2.c.d());
    }

    @Override
    public int getLayer() {
        return 2;
    }

    @Override
    public boolean isVisibleIn(ViewBounds bounds) {
        return bounds.overlapsCircleAt(this.body.b().d, this.body.b().e, this.radius);
    }

    @Override
    public void update(float gameTime) {
        // Java's % keeps the sign, so with a negative spin the angle stays in (-360, 0].
        this.angle = (this.angle + this.spin * gameTime) % 360;
        
        float bobbingRange = 75.0f;
        
        // The literal 75 must stay equal to bobbingRange. A step can overshoot past 0 or 75, and
        // these checks flip the direction on the next update.
        if (this.bobPhase <= 0) {
            this.bobbingUp = true;
        } else if (this.bobPhase >= 75) {
            this.bobbingUp = false;
        }
        
        if (this.bobbingUp) {
            // The rate is max(phase, 75 - phase). It is never below 37.5 and is fastest near the
            // ends: at phase 10 it is 65 per unit of gameTime.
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
    public void onPreSolve(Object other, Fixture fixture, Fixture otherFixture, Contact contact, l impulse) {
        // Only a UserEntity collects the bonus, after which isFinished reports true.
        if (other instanceof UserEntity) {
            Services.getSounds().playSound("sounds/bonus-pickup.mp3", 0.5f);
            this.collect();
        }
        
        // Runs for every contact, not only those with a UserEntity.
        contact.a(false);
    }

    @Override
    public void onPostSolve(Object other, Fixture fixture, Fixture otherFixture, Contact contact, e impulse) {
        
    }
}
