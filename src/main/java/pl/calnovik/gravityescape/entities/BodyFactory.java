/*
 * Builds Box2D bodies with a single fixture each: circles, either static or dynamic, and boxes of
 * any body type. Each public method fills a BodyDef with a position and an angle given in degrees,
 * and asks the World to create the body. It then attaches one fixture made from a temporary shape,
 * disposes that shape and returns the body. The class holds no state, and each body belongs to the
 * World passed in.
 */
package pl.calnovik.gravityescape.entities;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import com.badlogic.gdx.physics.box2d.World;

public class BodyFactory {
    private static final String tag = BodyFactory.class.getSimpleName();
    
    public static Body createStaticCircle(World world, Vector2 position, float radius, float density, float rotation) {
        return createCircle(world, BodyDef.BodyType.StaticBody, position, radius, density, rotation);
    }
    
    public static Body createDynamicCircle(World world, Vector2 position, float radius, float density, float rotation) {
        return createCircle(world, BodyDef.BodyType.DynamicBody, position, radius, density, rotation);
    }
    
    private static Body createCircle(World world, BodyDef.BodyType type, Vector2 position, float radius, float density, float rotation) {
        // Set up body
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        // Only the x and y values are copied into the definition's own vector, so the caller's
        // Vector2 is not kept.
        bodyDef.position.set(position.x, position.y);
        // Callers pass rotation in degrees while Box2D takes radians, e.g. 90 becomes about
        // 1.5708.
        bodyDef.angle = (float)Math.toRadians(rotation);
        
        // Create body and shape
        Body result = world.createBody(bodyDef);
        CircleShape shape = new CircleShape();
        shape.setRadius(radius);
        
        // Set up fixture and assign shape
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = density;
        // Circles get 0.4 and 0.6 for friction and restitution, while boxes get 0.0 and 1.0.
        // Density is the only fixture value the caller controls.
        fixtureDef.friction = 0.4f;
        fixtureDef.restitution = 0.6f;

        result.createFixture(fixtureDef);
        // Called only after result.createFixture has built the fixture from the shape. Keep it
        // after that call.
        shape.dispose();
        
        return result;
    }
    
    public static Body createStaticBox(World world, Vector2 position, float width, float height, float density, float rotation) {
        return createBox(world, BodyDef.BodyType.StaticBody, position, width, height, density, rotation);
    }
    
    /**
     * Unlike the circle helper this one is public and takes the body type directly; width and
     * height are full sizes, and the box is centred on position.
     */
    public static Body createBox(World world, BodyDef.BodyType type, Vector2 position, float width, float height, float density, float rotation) {
        // Set up body
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        bodyDef.position.set(position.x, position.y);
        bodyDef.angle = (float)Math.toRadians(rotation);
        
        // Create body and shape
        Body result = world.createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        
        float halfWidth = width / 2;
        float halfHeight = height/ 2;
        
        // Corners are listed counter-clockwise around the body origin; e.g. width 4 and height 2
        // give corners from (-2, -1) to (2, 1).
        Vector2[] vertices = new Vector2[] {
            new Vector2(-halfWidth, -halfHeight),
            new Vector2(halfWidth, -halfHeight),
            new Vector2(halfWidth, halfHeight),
            new Vector2(-halfWidth, halfHeight)
        };
        
        shape.set(vertices);
        
        // Set up fixture and assign shape
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = density;
        fixtureDef.friction = 0.0f;
        fixtureDef.restitution = 1.0f;
        
        result.createFixture(fixtureDef);
        shape.dispose();
        
        return result;
    }
}
