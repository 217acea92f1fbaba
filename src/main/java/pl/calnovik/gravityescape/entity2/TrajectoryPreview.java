/*
 * Predicts the owner's path by stepping copies of its position and velocity through the level's
 * gravity, and keeps the points and their bounding box for drawing. computeTrajectory seeds the
 * first point, then stepPoint repeats until a collision check returns something other than NONE or
 * the point cap is reached. render draws the stored points as fading quads. points and bounds are
 * replaced on each computation and stay null until the first one, which drawShape and render
 * check.
 */
package pl.calnovik.gravityescape.entity2;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import pl.calnovik.gravityescape.GameSettings;

class TrajectoryPreview {
	private Rectangle bounds;
	private ArrayList<Vector2> points;
	final UserEntity owner;
	
	TrajectoryPreview(UserEntity owner) {
		this.owner = owner;
	}
	
	public Rectangle getBounds() {
		return bounds;
	}
	
	HitResult computeTrajectory(float delta) {
		// Points are three frames apart: at delta 1/60 a step is 0.05 s, so 80 points cover about
		// 4 s.
		final float SIM_TICK = delta * 3;
		Vector2 position = owner.getBody().getPosition().cpy();
		// The first velocity already includes one step of acceleration, F/m times the step, and
		// the position then moves with that new velocity, as in every later step.
		Vector2 lastVelocity = owner.getBody().getLinearVelocity().cpy().add(
			owner.gravityField.getGravity(owner.getBody().getMass(), position.cpy()).scl(
				1.0f / owner.getBody().getMass()).scl(SIM_TICK));
		
		position.add(lastVelocity.cpy().scl(SIM_TICK));
		bounds = new Rectangle(position.x, position.y, 0, 0);

		int maxPoints;
		// Desktop debug builds get a longer preview; the result is NONE whenever the cap ends the
		// loop.
		if (GameSettings.DEBUG && Gdx.app.getType() == Application.ApplicationType.Desktop) {
			maxPoints = 400;
		} else {
			maxPoints = 80;
		}
		
		points = new ArrayList<Vector2>(maxPoints);
		points.add(position);

		HitResult hit = HitResult.NONE;
		final Vector2 tmpForce = new Vector2();
		// Simulate until something is hit or the point limit is reached
		while (points.size() < maxPoints && hit == HitResult.NONE) {
			hit = stepPoint(owner, points, lastVelocity, SIM_TICK, tmpForce);
		}
		
		return hit;
	}
	
	private HitResult stepPoint(UserEntity owner,
			ArrayList<Vector2> points, Vector2 lastVelocity,
			final float SIM_TICK, final Vector2 tmpForce) {
		Vector2 next = points.get(points.size() - 1).cpy();
		owner.gravityField.getGravityWithCenter(owner.getBody().getMass(), next, tmpForce);
		// add changes lastVelocity in place, which carries velocity into the next step, while cpy
		// keeps the scaling by the step out of it.
		next.add(lastVelocity.add(tmpForce.scl(1 / owner.getBody().getMass()).scl(SIM_TICK))
				.cpy().scl(SIM_TICK));
		
		// A colliding point is neither stored nor merged into bounds, so the path ends at the last
		// free position.
		final HitResult hit = owner.gravityField.checkCollision(next, owner.getRadius());
		if (hit == HitResult.NONE) {
			points.add(next);

			bounds.merge(next);
		}
		
		return hit;
	}

	public void render(ShapeRenderer renderer) {
		if (points == null) return;
		
		Gdx.gl.glEnable(3042); // GL_BLEND
		Gdx.gl.glBlendFunc(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		
		renderer.begin(ShapeRenderer.ShapeType.Filled);
		final Color drawColor = owner.color.cpy();
		// Draws only every other gap, between points i and i+1 from the third point on, so fewer
		// than five points draw nothing; with 80 points, i=2 gives alpha 0.975 (capped at 1 after
		// adding 0.3) and i=76 gives 0.05, so 0.35.
		for (int i = 2; i < points.size() - 2; i += 2) {
			final float alpha = 1 - (float) i / points.size();

			final Vector2 a = points.get(i).cpy();
			final Vector2 b = points.get(i + 1).cpy();
			Vector2 c = null;
			if (i > 0) {
				c = points.get(i - 1).cpy();
			}

			drawColor.a = Math.min(0.3f + alpha, 1.0f);
			drawSegment(renderer, drawColor, a, b, 0.5f, c);
		}

		renderer.end();
		renderer.setColor(Color.WHITE.cpy());

		Gdx.gl.glDisable(3042); // GL_BLEND
	}

	private void drawSegment(ShapeRenderer renderer, final Color drawColor,
			final Vector2 a, final Vector2 b, final float thickness, Vector2 c) {
		float cx = a.x;
		float cy = a.y;
		boolean hasLast = false;
		if (c != null) {
			cx = c.x;
			cy = c.y;
			hasLast = true;
		}
		drawQuad(renderer, drawColor, a.x, a.y, b.x, b.y,
				thickness, hasLast, cx, cy);
	}
	
	private void drawQuad(ShapeRenderer renderer, final Color drawColor,
			float startX, float startY, float endX, float endY, float width,
			final boolean hasLast, float lastX, float lastY) {
		ImmediateModeRenderer mesh = renderer.getRenderer();
		
		// A quad needs six vertices, so the batch is flushed when fewer than eight remain.
		if (mesh.getMaxVertices() - mesh.getNumVertices() < 8) {
			renderer.end();
			renderer.begin(ShapeRenderer.ShapeType.Filled);
		}

		// Perpendicular of the segment: from (0,0) to (1,0) it is (0,-1), so with width 0.5 the
		// edges sit at y=-0.25 and y=+0.25.
		Vector2 normal = new Vector2(endY - startY, startX - endX).nor();
		float sx = normal.x * width / 2.0f;
		float sy = normal.y * width / 2.0f;
		float lsx = 0, lsy = 0;

		if (hasLast) {
			Vector2 nl = new Vector2(startY - lastY, lastX - startX).nor();
			lsx = nl.x * width / 2.0f;
			lsy = nl.y * width / 2.0f;
		}

		// The six vertices form two triangles, start-plus, start-minus, end-plus and then
		// end-minus, end-plus, start-minus; when a previous point exists, the start edge uses that
		// earlier segment's normal so the quads join.
		mesh.color(drawColor);
		if (hasLast) {
			mesh.vertex(startX + lsx, startY + lsy, 0.0f);
		} else {
			mesh.vertex(startX + sx, startY + sy, 0.0f);
		}

		mesh.color(drawColor);
		if (hasLast) {
			mesh.vertex(startX - lsx, startY - lsy, 0.0f);
		} else {
			mesh.vertex(startX - sx, startY - sy, 0.0f);
		}

		mesh.color(drawColor);
		mesh.vertex(endX + sx, endY + sy, 0.0f);

		mesh.color(drawColor);
		mesh.vertex(endX - sx, endY - sy, 0.0f);
		
		mesh.color(drawColor);
		mesh.vertex(endX + sx, endY + sy, 0.0f);
		mesh.color(drawColor);
		if (hasLast) {
			mesh.vertex(startX - lsx, startY - lsy, 0.0f);
		} else {
			mesh.vertex(startX - sx, startY - sy, 0.0f);
		}
	}
}
