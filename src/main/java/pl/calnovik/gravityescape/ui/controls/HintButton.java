/*
 * Hint button that becomes usable only after repeated failures on the same level and while hints
 * remain. It counts LEVEL_FAILED_EVENT and DIALOG_RETRY messages from the dispatcher. The counters
 * reset whenever setPosition gets a different level. A press uses one hint and dispatches HINT_KEY
 * with the new count, and dispose must be called to stop receiving messages.
 */
package pl.calnovik.gravityescape.ui.controls;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import com.badlogic.gdx.utils.Disposable;

import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.core.events.EventListener;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.Level;
import pl.calnovik.gravityescape.ui.GameDialogs;

public class HintButton extends ActorButton implements Disposable, EventListener
{
	private static NinePatchDrawable hintStyle;
	private static NinePatchDrawable hintDisabledStyle;

	private static final String TAG = HintButton.class.getSimpleName();

	public static final String HINT_KEY = TAG + "HintKey";

	private LevelData position;
	private int hintsUsed;
	/**
	 * Starts at zero, so the button stays disabled until setHintLimit is called.
	 */
	private int hintLimit;
	private int failures;

	public HintButton()
	{
		super(hintStyle, hintDisabledStyle, true, false);

		// Set default values
		this.position = new LevelData(0, 0);
		this.hintsUsed = 0;
		this.failures = 0;

		// Stays registered until dispose() is called.
		Services.getMessageDispatcher().registerTagged(null, this,
				Level.LEVEL_FAILED_EVENT, GameDialogs.DIALOG_RETRY);
	}

	public static void loadStyles(final Skin skin)
	{
		hintStyle = new NinePatchDrawable(skin.getPatch("hint"));
		hintDisabledStyle = new NinePatchDrawable(skin.getPatch("hint-disabled"));
	}

	public void setHidden(boolean value)
	{
		Button actor = getActor();
		actor.setDisabled(value);
		actor.setVisible(!value);
	}

	public void setHintLimit(int hintLimit)
	{
		this.hintLimit = hintLimit;

		this.refreshEnabled();
	}

	private void refreshEnabled()
	{
		// Enabled only from the third counted failure and while hintsUsed is below hintLimit: with
		// a limit of 1, three failures and no hints used it enables, and after one hint it
		// disables again.
		getActor().setDisabled(failures - 2 <= 0 || hintLimit <= hintsUsed);
	}

	public void setPosition(LevelData position)
	{
		// A call with an equal position leaves the counters and enabled state untouched.
		if (!this.position.equals(position))
		{
			this.position = position;

			// Restart counters of hints used and failures
			this.hintsUsed = 0;
			this.failures = 0;
			getActor().setDisabled(true);
		}
	}

	public Cell<Actor> attachActor(Table table)
	{
		return super.layoutActor(table, 0.10f, 0.10f, 0.0f, 0.02f, 0.11f);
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
			useHint();
			Services.getMessageDispatcher().dispatch(
					new Message(HINT_KEY, this.hintsUsed, null, this, null, 0.0f));
		}
	}

	@Override
	protected void onUpdate(float delta)
	{
	}

	public int getHintsUsed()
	{
		return this.hintsUsed;
	}

	public void useHint()
	{
		// Disabling after each use means another hint needs a further failure or retry event, or a
		// setHintLimit call, to re-enable it.
		if (!getActor().isDisabled())
		{
			this.hintsUsed++;
			getActor().setDisabled(true);
		}
	}

	// Stops listening for level events
	@Override
	public void dispose()
	{
		Services.getMessageDispatcher().unregister(this,
				Level.LEVEL_FAILED_EVENT, GameDialogs.DIALOG_RETRY);
	}

	@Override
	public void handleEvent(Message evt)
	{
		final String eventType = evt.getType();
		// Failures and retries both add one to the same counter.
		if (eventType.equals(Level.LEVEL_FAILED_EVENT))
		{
			failures++;

			this.refreshEnabled();
		}
		else if (eventType.equals(GameDialogs.DIALOG_RETRY))
		{
			failures++;

			this.refreshEnabled();
		}
	}
}
