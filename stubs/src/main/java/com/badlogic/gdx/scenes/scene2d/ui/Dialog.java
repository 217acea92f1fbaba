// Stand-in for libGDX's scene2d Dialog (with Window's parts): title label, content table
// and button table; a change event from a button registered with setObject calls result and hides the
// dialog. show adds it to the stage; it is modal (it takes every touch while shown).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.HashMap;
import java.util.Map;

public class Dialog extends Window {
	private final Window.WindowStyle style;
	private final Label titleLabel;
	private final Table contentTable = new Table(), buttonTable = new Table();
	private final Map<Actor, Object> values = new HashMap<>();
	private boolean modal = true, cancelHide;
	private Actor previousKeyboardFocus;

	public Dialog(String title, Window.WindowStyle style) {
		this.style = style;
		setTouchable(Touchable.enabled);
		setBackground(style.background);
		titleLabel = new Label(title, new Label.LabelStyle(style.titleFont, style.titleFontColor));
		add(titleLabel).fillX();
		row();
		add(contentTable).expand().fill();
		row();
		add(buttonTable).fillX();
		buttonTable.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (!values.containsKey(actor))
					return;
				while (actor.getParent() != buttonTable)
					actor = actor.getParent();
				Dialog.this.result(values.get(actor));
				if (!cancelHide)
					hide();
				cancelHide = false;
			}
		});
	}

	/** result: called with the object of the button pressed */
	protected void result(Object object) {
	}

	public Label getTitleLabel() {
		return titleLabel;
	}

	public Table getContentTable() {
		return contentTable;
	}

	public Table getButtonTable() {
		return buttonTable;
	}

	public void setObject(Actor actor, Object object) {
		values.put(actor, object);
	}

	/** show: packs the dialog and adds it to the stage */
	public Dialog show(Stage stage, Action action) {
		clearActions();
		Actor focus = stage.getKeyboardFocus();
		previousKeyboardFocus = focus != null && !focus.isDescendantOf(this) ? focus : null;
		pack();
		stage.addActor(this);
		// Unlike libGDX, touch focus is not cancelled first and the earlier scroll focus is not
		// saved.
		stage.setKeyboardFocus(this);
		stage.setScrollFocus(this);
		if (action != null)
			addAction(action);
		return this;
	}

	public Dialog show(Stage stage) {
		// No action is passed, so there is no fade-in, unlike libGDX's show(Stage).
		show(stage, null);
		setPosition(Math.round((stage.getWidth() - getWidth()) / 2), Math.round((stage.getHeight() - getHeight()) / 2));
		return this;
	}

	/** hide: removes the dialog from the stage */
	@Override
	public boolean remove() {
		hide();
		return true;
	}

	public void hide() {
		Stage stage = getStage();
		if (stage != null) {
			if (stage.getKeyboardFocus() == this || stage.getKeyboardFocus() == null)
				stage.setKeyboardFocus(previousKeyboardFocus);
			// Scroll focus is cleared rather than given back to the earlier one, as libGDX does.
			if (stage.getScrollFocus() == this)
				stage.setScrollFocus(null);
		}
		previousKeyboardFocus = null;
		// The dialog is removed at once. libGDX's hide() first runs a fade-out action.
		Actor parent = getParent();
		if (parent != null)
			getParent().removeActor(this);
	}

	public void cancel() {
		cancelHide = true;
	}

	public Window.WindowStyle getStyle() {
		return style;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (!isVisible())
			return null;
		Actor hit = super.hit(x, y, touchable);
		if (hit == null && modal && (!touchable || getTouchable() == Touchable.enabled))
			return this;
		return hit;
	}
}
