/*
 * Pause button that, once setPosition has given it a level, dispatches LEVEL_PAUSED_EVENT carrying
 * that level when pressed; presses before then do nothing. It keeps a square shape and uses the
 * same drawable for its normal, pressed and disabled looks.
 */
package pl.calnovik.gravityescape.ui.controls;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.Level;

public class PauseButton extends ActorButton
{
	private static NinePatchDrawable pauseStyle;

	private LevelData position;

	public PauseButton()
	{
		super(pauseStyle, pauseStyle, true, false);
	}

	public static void loadStyles(final Skin skin)
	{
		pauseStyle = new NinePatchDrawable(skin.getPatch("pause"));
	}

	public void setPosition(LevelData position)
	{
		this.position = position;
	}

	public Cell<Actor> attachActor(Table table)
	{
		// Size is a tenth of the smaller layout side with small side pads; on 800 by 480 that is a
		// 48 pixel square with 4.8 pixel pads and about 53 pixels of bottom padding.
		return super.layoutActor(table, 0.1f, 0.1f, 0.01f, 0.01f, 0.11f);
	}

	public void setHidden(boolean value)
	{
		Button actor = getActor();
		// Disabling keeps the click listener from forwarding presses while the button is hidden.
		actor.setDisabled(value);
		actor.setVisible(!value);
	}

	@Override
	public void layout(float width, float height)
	{
		super.layout(width, height);
	}

	@Override
	protected void onPress()
	{
		if (this.position != null)
		{
			Services.getMessageDispatcher().dispatch(
					new Message(Level.LEVEL_PAUSED_EVENT, this.position, null, this, null,
							Message.DEFAULT_DELAY));
		}
	}

	@Override
	protected void onUpdate(float delta)
	{
	}
}
