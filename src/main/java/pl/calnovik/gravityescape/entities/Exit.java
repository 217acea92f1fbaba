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
import pl.calnovik.gravityescape.entity2.UserEntity;

public class Exit implements Tickable, CollisionListener, DebugDrawable, SpriteDrawable {
    private static final String tag = Exit.class.getSimpleName();
    private static ap texture;
    
    private boolean activated;
    
    private float radius;
    private Body body;
    private b_2 color;
    
    private float rotation;
    private boolean brightening;
    
    /**
     * The body's starting rotation is random, while the drawn rotation starts at 0.
     */
    public Exit(World world, al position, float radius) {
        Random rand = new Random();
        
        this.radius = radius;
        this.body = BodyFactory.createStaticCircle(world, position, radius, 0.5f, rand.nextInt(360));
        this.body.a(this);
        
        this.rotation = 0;
        this.brightening = true;
        // A new instance is created here, so update can change it in place without touching any
        // other color.
        this.color = new b_2(1, 0, 0, 1);
    }
    
    public static void loadRegion(an atlas) {
        Exit.texture = atlas.a("exit");
    }
    
    public static String getRegionName() {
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
        // Turns 15 degrees per unit of gameTime and stays below 360.
        this.rotation += 15 * gameTime;
        this.rotation %= 360;
        
        // Field J moves between 0 and 1 at one unit per unit of gameTime. It is clamped at each
        // end, where the direction flips, so a full rise and fall takes 2 units. E.g. 0.9 plus a
        // step of 0.2 clamps to 1 and starts falling.
        if (this.brightening) {
            if (this.color.J + gameTime >= 1) {
                this.color.J = 1;
                this.brightening = false;
            } else {
                this.color.J = this.color.J + gameTime;
            }
        } else {
            if (this.color.J - gameTime <= 0) {
                this.color.J = 0;
                this.brightening = true;
            } else {
                this.color.J = this.color.J - gameTime;
            }
        }
    }

    @Override
    public boolean isFinished() {
        // True only after activate(), which this class never calls itself.
        return this.activated;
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
        // Only a UserEntity gets contact.a(false); other contacts are left as they are.
        if (other instanceof UserEntity) {
            contact.a(false);
        }
    }

    @Override
    public void onPostSolve(Object other, Fixture fixture, Fixture otherFixture, Contact contact, e impulse) {

    }

    @Override
    public void drawDebug(r renderer, int pass, ViewBounds bounds) {
        renderer.a(s.Line);
        renderer.a(0.1f, 0, 0, 1);
        renderer.b(this.body.b().d, this.body.b().e, this.radius);
        renderer.f();
        renderer.a(b_2.c.d());
    }

    @Override
    public void drawSprite(am batch, q shader, int pass, ViewBounds bounds) {
        batch.a(this.color.d());
        // The rotation is negated here, so the sprite turns the opposite way to the stored angle.
        batch.a(Exit.texture, this.body.b().d - this.radius, this.body.b().e - this.radius, this.radius, this.radius, this.radius * 2, this.radius * 2, 1, 1, -this.rotation);
        batch.a(b_2.c.d());
    }

    @Override
    public int getLayer() {
        return 1;
    }

    @Override
    public boolean isVisibleIn(ViewBounds bounds) {
        return bounds.overlapsCircleAt(this.body.b().d, this.body.b().e, this.radius);
    }
}
