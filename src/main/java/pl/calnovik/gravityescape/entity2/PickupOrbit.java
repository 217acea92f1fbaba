/*
 * Draws one collected pickup that seems to circle its owner in depth. update advances a fast spin
 * angle and a slow orbit angle, and drawSprite turns the spin angle into both a size and a
 * back-and-forth offset along the line set by the orbit angle. The center vector is stored by
 * reference, not copied, so the pickup moves with whatever changes that vector.
 */
package pl.calnovik.gravityescape.entity2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import com.badlogic.gdx.math.Vector2;

import pl.calnovik.gravityescape.utils.Tickable;
import pl.calnovik.gravityescape.scene.SpriteDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;

public class PickupOrbit implements SpriteDrawable, Tickable {
	private static TextureAtlas.AtlasRegion pickupFrame;
	private Vector2 center;
	
	private float orbitAngle;
	private float spinAngle;
	private float spinSpeed;
	private float orbitSpeed;
	private float radius;
	private float scaledRadius;

	/**
	 * Must run before any drawSprite call, because the region is static and shared by every orbit.
	 */
	public static void loadFrames(TextureAtlas atlas) {
		pickupFrame = atlas.findRegion("pickup");
	}
	
	public PickupOrbit(Vector2 center, float entityRadius, float startAngle, float orbitSpeed, float spinSpeed) {
		this.center = center;
		this.radius = entityRadius;
		this.scaledRadius = 0.85f * entityRadius;
		this.orbitAngle = startAngle;
		this.spinAngle = 0.0f;
		this.orbitSpeed = orbitSpeed;
		this.spinSpeed = spinSpeed;
	}
	
	/**
	 * Size peaks at angle 90 and vanishes at 270; with radius 1.5 (scaledRadius 1.275), angle 0
	 * gives a difference of 90 and so half size, 0.6375.
	 */
	private float computeScale(float angle) {
		float scale = Math.abs(90.0f - angle);
		if(scale >= 180.0f) scale = 360.0f - scale;
		
		return ((180.0f - scale) / 180.0f) * (scaledRadius);
	}
	
	@Override
	public int getLayer() {
		return 4;
	}

	@Override
	public boolean isVisibleIn(ViewBounds bounds) {
		return true;
	}

	@Override
	public void update(float delta) {
		this.scaledRadius = 0.85f * radius;

		this.spinAngle += spinSpeed * delta;
		this.spinAngle %= 360.0f;

		this.orbitAngle += orbitSpeed * delta;
		this.orbitAngle %= 360.0f;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void drawSprite(SpriteBatch batch, ShaderProgram shader, int layer, ViewBounds bounds) {
		float scale = computeScale(spinAngle);

		// Zeroing y after the spin keeps only the cosine part, so at spin 90 the largest sprite
		// sits on the center, while at spin 0 it sits 2*(1.5+0.6375)=4.275 out before the orbit
		// rotation.
		Vector2 offsetFromCenter = new Vector2((radius + scale) * 2.0f, 0.0f);
		offsetFromCenter = offsetFromCenter.rotate(spinAngle);
		offsetFromCenter.y = 0.0f; // No vertical offset
		
		offsetFromCenter = offsetFromCenter.rotate(orbitAngle);
		
		batch.draw(pickupFrame,
			// Centered on body, offset by orbit position
			center.x + offsetFromCenter.x - scale,
			center.y + offsetFromCenter.y - scale,
			scale, scale, scale * 2.0f, scale * 2.0f, 1.0f, 1.0f, spinAngle);
	}
}
