package pl.calnovik.gravityescape.ui.controls;

import com.badlogic.gdx.e.a.b.a_2;
import com.badlogic.gdx.e.a.b.ad;
import com.badlogic.gdx.e.a.b.c;
import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.e.a.b_2;

public abstract class ActorButton
{
	private static final String TAG = ActorButton.class.getSimpleName();

	protected final com.badlogic.gdx.e.a.b.a_2 actor;

	protected float posX;
	protected float posY;
	protected float width;
	protected float height;

	protected final boolean keepAspect;

	protected com.badlogic.gdx.e.a.b.e<b_2> cell;

	protected float sizeX;
	protected float sizeY;
	protected float padLeft;
	protected float padRight;
	protected float padBottom;

	/**
	 * downDrawable fills two style slots, and a third only when checkable.
	 */
	public ActorButton(com.badlogic.gdx.e.a.c.e upDrawable,
			com.badlogic.gdx.e.a.c.e downDrawable, boolean keepAspect, boolean checkable)
	{
		this.keepAspect = keepAspect;

		c style = new c();
		style.a = upDrawable;
		style.b = downDrawable;
		style.f = downDrawable;

		if (checkable)
		{
			style.d = downDrawable;
		}

		actor = new ButtonActor(this, style);
		actor.a(new ButtonClickListener(this));
	}

	public a_2 getActor()
	{
		return actor;
	}

	public e<b_2> layoutActor(ad table,
			float sizeX, float sizeY, float padLeft,
			float padRight, float padBottom)
	{
		// Must run before layout, which uses cell and the stored fractions.
		cell = table.d(actor).i().h();

		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.padLeft = padLeft;
		this.padRight = padRight;
		this.padBottom = padBottom;

		return cell;
	}

	public void layout(float width, float height)
	{
		if (keepAspect)
		{
			// keepAspect makes the button square, using the smaller side.
			float minSize = Math.min(width, height);

			height = minSize;
			width = minSize;
		}

		// The cast applies to width before the multiply. For example, 800.7 wide with sizeX 0.1
		// gives 80.0, and padding is fractions of the same size.
		cell.a((int) width * sizeX)
				.b((int) height * sizeY)
				.g(padLeft * width)
				.i(padRight * width)
				.h(padBottom * height);

		this.actor.e_();
	}

	public void setDisabled(boolean disabled)
	{
		this.actor.a(disabled);
	}

	protected abstract void onPress();

	protected abstract void onUpdate(float delta);
}
