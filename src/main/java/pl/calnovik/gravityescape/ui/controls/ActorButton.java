/*
 * Wraps a scene2d Button whose size and paddings are stored as fractions and turned into pixels
 * once the screen size is known. The inner ButtonActor calls onUpdate on every act and records its
 * drawn bounds into posX, posY, width and height. ButtonClickListener calls onPress only while the
 * button is not disabled. layoutActor must run before layout, because layout writes through the
 * stored cell.
 */
package pl.calnovik.gravityescape.ui.controls;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public abstract class ActorButton
{
	private static final String TAG = ActorButton.class.getSimpleName();

	protected final Button actor;

	protected float posX;
	protected float posY;
	protected float width;
	protected float height;

	protected final boolean keepAspect;

	protected Cell<Actor> cell;

	protected float sizeX;
	protected float sizeY;
	protected float padLeft;
	protected float padRight;
	protected float padBottom;

	public ActorButton(Drawable upDrawable,
			Drawable downDrawable, boolean keepAspect, boolean checkable)
	{
		this.keepAspect = keepAspect;

		// The down drawable doubles as the disabled look, and as the checked look only for
		// checkable buttons.
		Button.ButtonStyle style = new Button.ButtonStyle();
		style.up = upDrawable;
		style.down = downDrawable;
		style.disabled = downDrawable;

		if (checkable)
		{
			style.checked = downDrawable;
		}

		actor = new ButtonActor(this, style);
		actor.addListener(new ButtonClickListener(this));
	}

	public Button getActor()
	{
		return actor;
	}

	public Cell<Actor> layoutActor(Table table,
			float sizeX, float sizeY, float padLeft,
			float padRight, float padBottom)
	{
		cell = table.add(actor).right().bottom();

		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.padLeft = padLeft;
		this.padRight = padRight;
		this.padBottom = padBottom;

		return cell;
	}

	/**
	 * With keepAspect an 800 by 480 area becomes 480 by 480, so sizeX 0.1 gives a 48 pixel cell
	 * and padBottom 0.11 gives about 53 pixels.
	 */
	public void layout(float width, float height)
	{
		if (keepAspect)
		{
			float minSize = Math.min(width, height);

			height = minSize;
			width = minSize;
		}

		cell.width((int) width * sizeX)
				.height((int) height * sizeY)
				.padLeft(padLeft * width)
				.padRight(padRight * width)
				.padBottom(padBottom * height);

		this.actor.invalidateHierarchy();
	}

	public void setDisabled(boolean disabled)
	{
		this.actor.setVisible(disabled);
	}

	/**
	 * Reached through ButtonClickListener, which skips the call while the actor is disabled.
	 */
	protected abstract void onPress();

	protected abstract void onUpdate(float delta);
}
