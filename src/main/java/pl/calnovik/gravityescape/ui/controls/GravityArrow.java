/*
 * Invisible button tied to a gravity point, drawn as a translucent rectangle with a line to the
 * point's screen position. updateState raises the point's strength while the button is held, the
 * arrow is reversed or its body is touched, and lowers it otherwise. It also runs an optional
 * pulse of the drawing alpha. Drawing uses the bounds ButtonActor records, and loadStyles must run
 * before any arrow is built.
 */
package pl.calnovik.gravityescape.ui.controls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import pl.calnovik.gravityescape.scene.ShapeScreenDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entity.ActivatableDensityBody;
import pl.calnovik.gravityescape.gravitypoint.GravityPoint;
import pl.calnovik.gravityescape.input.touch.BoundsTouchObserver;
import pl.calnovik.gravityescape.input.touch.Side;

public class GravityArrow extends ActorButton implements ShapeScreenDrawable
{
	/**
	 * Shared by every arrow; null until loadStyles is called.
	 */
	private static NinePatchDrawable emptyStyle;

	private static final String TAG = GravityArrow.class.getSimpleName();

	private static final float SQRT2 = (float) Math.sqrt(2);

	private GravityPoint gravityPoint;
	private BoundsTouchObserver sensor;

	boolean touching;

	private static final Color ARROW_COLOR = new Color(0.87f, 0.87f,
			0.87f, 1.0f);

	private boolean reversed = false;
	private boolean pulsing = false;
	private float pulseTime = 0;
	private float pulseAlpha = 0.2f;

	public GravityArrow(GravityPoint gravityPoint)
	{
		super(emptyStyle, emptyStyle, false, false);
		this.gravityPoint = gravityPoint;

		// Bodies of type ActivatableDensityBody get no touch sensor, so for them only the button
		// and reversal raise strength.
		if (!(this.gravityPoint instanceof ActivatableDensityBody))
		{
			attachSensor(this.gravityPoint.getBody());
		}

		touching = false;
	}

	public static void loadStyles(Skin skin)
	{
		emptyStyle = new NinePatchDrawable(skin.getPatch("empty"));
	}

	private void attachSensor(Body body)
	{
		sensor = new ArrowBodyListener(this, Side.TOP, body);
	}

	/**
	 * Unregisters the body's touch sensor; call when the arrow is dropped.
	 */
	public void dispose()
	{
		if (sensor != null)
		{
			sensor.dispose();
			sensor = null;
		}
	}

	public Cell<Actor> placeActor(Table table, float sizeX, float padLeft, float padRight)
	{
		// The height is fixed at a tenth of the layout height with no bottom padding; keepAspect
		// is false, so width and height scale independently.
		return super.layoutActor(table, sizeX, 0.10f, padLeft, padRight, 0.0f);
	}

	@Override
	protected void onPress()
	{
	}

	@Override
	protected void onUpdate(float delta)
	{
	}

	public void toggleReversed()
	{
		this.reversed = !this.reversed;
	}

	public void startPulse()
	{
		this.pulsing = true;
	}

	public void updateState(float delta)
	{
		if (!getActor().isDisabled())
		{
			// Strength grows while the button is held, reversed or its body is touched, and decays
			// otherwise. Both are skipped while the button is disabled.
			if (getActor().isPressed() || reversed || touching)
			{
				// Any boost stops the pulse and puts the alpha back at its base of 0.3.
				pulsing = false;
				pulseAlpha = 0.3f;
				gravityPoint.increaseStrength(delta);
			}
			else
			{
				gravityPoint.decreaseStrength(delta);
			}
		}

		if (pulsing)
		{
			// The alpha rises by delta for the first half second and falls for the next, then
			// resets; with delta 0.1 it climbs to about 0.7 and returns to the 0.3 floor, always
			// clamped between 0.3 and 0.8.
			if (pulseTime < 0.5f)
			{
				pulseAlpha += delta;
				pulseTime += delta;
			}
			else if (pulseTime < 1.0)
			{
				pulseAlpha -= delta;
				pulseTime += delta;
			}
			else
			{
				pulseAlpha = 0.3f;
				pulseTime = 0;
			}

			pulseAlpha = Math.min(0.8f, pulseAlpha);
			pulseAlpha = Math.max(0.3f, pulseAlpha);
		}
	}

	public void setHidden(boolean value)
	{
		Button actor = getActor();
		actor.setDisabled(value);
		actor.setVisible(!value);
	}

	private void drawSegment(ShapeRenderer shapeRenderer, float x, float y, float endX, float endY, float lineWidth)
	{
		ImmediateModeRenderer renderer = shapeRenderer.getRenderer();
		// Each segment adds six vertices, so the batch is flushed and restarted when fewer than
		// eight slots remain.
		if ((renderer.getMaxVertices() - renderer.getNumVertices()) < 8)
		{
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		}

		// The offset works out to lineWidth / (2 |cos θ|), θ being the segment's angle from
		// vertical, so shifting both ends sideways by it keeps the perpendicular thickness at
		// lineWidth: a vertical line of width 5 gets 2.5, a 45 degree one about 3.54.
		final float lineWidthVariance = Math.abs((float) (lineWidth
				/ Math.cos(Math.toRadians(180.0f
						- (float) (Math.atan2(endX - x, endY - y) * 180.0 / Math.PI))))
				/ lineWidth) * lineWidth / 2.0f;

		// Two triangles forming a quad.
		renderer.color(shapeRenderer.getColor());
		renderer.vertex(x + lineWidthVariance, y, 0);
		renderer.color(shapeRenderer.getColor());
		renderer.vertex(x - lineWidthVariance, y, 0);
		renderer.color(shapeRenderer.getColor());
		renderer.vertex(endX + lineWidthVariance, endY, 0);
		renderer.color(shapeRenderer.getColor());
		renderer.vertex(endX - lineWidthVariance, endY, 0);
		renderer.color(shapeRenderer.getColor());
		renderer.vertex(endX + lineWidthVariance, endY, 0);
		renderer.color(shapeRenderer.getColor());
		renderer.vertex(x - lineWidthVariance, y, 0);
	}

	@Override
	public void drawShapeScreen(ShapeRenderer shapeRenderer, int layer, ViewBounds bounds)
	{

		if (getActor().isVisible())
		{
			// Enable blending (GL_BLEND) with source alpha / one minus source alpha
			Gdx.gl.glEnable(3042);
			Gdx.gl.glBlendFunc(770, 771);

			shapeRenderer.setColor(ARROW_COLOR.r, ARROW_COLOR.g, ARROW_COLOR.b, pulseAlpha);

			// Only a held or reversed arrow is brightened by 0.5; touching its body does not
			// change the alpha.
			if (getActor().isPressed() || reversed)
			{
				shapeRenderer.getColor().a += 0.5f;
			}

			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.rect(posX, posY, width, height);

			// The line runs from the button's centre to the gravity point's body position
			// converted to screen coordinates.
			Vector2 arrowVector = new Vector2(Services.getCamera().worldToScreen(gravityPoint.getBody().getPosition().cpy()));
			drawSegment(shapeRenderer, posX + width / 2, posY + height / 2, arrowVector.x,
					arrowVector.y, 5.0f);

			shapeRenderer.end();
			// Colour and blending are reset so later drawing with this renderer is not tinted or
			// blended.
			shapeRenderer.setColor(Color.WHITE.cpy());
			Gdx.gl.glDisable(3042);
		}

	}

	@Override
	public int getLayer()
	{
		return 5;
	}

	@Override
	public boolean isVisibleIn(ViewBounds bounds)
	{
		// Always reported visible here; drawShapeScreen checks the actor's own visibility instead.
		return true;
	}
}
