/*
 * Scene2d button that calls its owner's onUpdate before the normal act. Each time its background
 * is drawn it stores its screen position and size into the owner, so shape drawing can follow the
 * button.
 */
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
	public void act(float delta)
	{
		owner.onUpdate(delta);
		super.act(delta);
	}

	@Override
	protected void drawBackground(Batch batch,
			float parentAlpha, float x, float y)
	{
		owner.posX = x;
		owner.posY = y;
		owner.width = getWidth();
		owner.height = getHeight();

		super.drawBackground(batch, parentAlpha, x, y);
	}
}
