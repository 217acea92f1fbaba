package pl.calnovik.gravityescape.ui.controls;

import com.badlogic.gdx.graphics.g2d.Batch;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

class ButtonActor extends Button
{
	final ActorButton owner;

	ButtonActor(ActorButton owner, Button.ButtonStyle style)
	{
		super(style);

		this.owner = owner;
	}

	@Override
	public void a(float delta)
	{
		// onUpdate runs before the base update.
		owner.onUpdate(delta);
		super.a(delta);
	}

	@Override
	protected void a(Batch batch,
			float parentAlpha, float x, float y)
	{
		// posX, posY, width and height are set only here. They stay 0 until the actor is drawn
		// once.
		owner.posX = x;
		owner.posY = y;
		owner.width = k();
		owner.height = l();

		super.a(batch, parentAlpha, x, y);
	}
}
