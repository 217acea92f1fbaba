// Stand-in for libGDX's scene2d Dialog (obfuscated name i, with Window's parts): title label, content table
// and button table; a change event from a button registered with setObject calls result and hides the
// dialog. show adds it to the stage; it is modal (it takes every touch while shown).
package com.badlogic.gdx.e.a.b;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.e.a.Action;
import com.badlogic.gdx.e.a.Touchable;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.e.a.c.ChangeListener;

public class i extends ad {
	private final bb style;
	private final p titleLabel;
	private final ad contentTable = new ad(), buttonTable = new ad();
	private final Map<b_2, Object> values = new HashMap<>();
	private boolean modal = true, cancelHide;
	private b_2 previousKeyboardFocus;

	public i(String title, bb style) {
		this.style = style;
		setTouchable(Touchable.enabled);
		a(style.a);
		titleLabel = new p(title, new q(style.b, style.c));
		d(titleLabel).c();
		Q();
		d(contentTable).j().b();
		Q();
		d(buttonTable).c();
		buttonTable.a(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, b_2 actor) {
				if (!values.containsKey(actor))
					return;
				while (actor.getParent() != buttonTable)
					actor = actor.getParent();
				i.this.a(values.get(actor));
				if (!cancelHide)
					hide();
				cancelHide = false;
			}
		});
	}

	/** result: called with the object of the button pressed */
	protected void a(Object object) {
	}

	/** getTitleLabel */
	public p af() {
		return titleLabel;
	}

	/** getContentTable */
	public ad I() {
		return contentTable;
	}

	/** getButtonTable */
	public ad N() {
		return buttonTable;
	}

	/** setObject */
	public void a(b_2 actor, Object object) {
		values.put(actor, object);
	}

	/** show: packs the dialog and adds it to the stage */
	public i a(j stage, Action action) {
		clearActions();
		b_2 focus = stage.getKeyboardFocus();
		previousKeyboardFocus = focus != null && !focus.isDescendantOf(this) ? focus : null;
		pack();
		stage.b(this);
		stage.setKeyboardFocus(this);
		stage.setScrollFocus(this);
		if (action != null)
			addAction(action);
		return this;
	}

	public i show(j stage) {
		a(stage, null);
		a(Math.round((stage.i() - getWidth()) / 2), Math.round((stage.j() - getHeight()) / 2));
		return this;
	}

	/** hide: removes the dialog from the stage */
	@Override
	public boolean a() {
		hide();
		return true;
	}

	public void hide() {
		j stage = getStage();
		if (stage != null) {
			if (stage.getKeyboardFocus() == this || stage.getKeyboardFocus() == null)
				stage.setKeyboardFocus(previousKeyboardFocus);
			if (stage.getScrollFocus() == this)
				stage.setScrollFocus(null);
		}
		previousKeyboardFocus = null;
		b_2 parent = getParent();
		if (parent != null)
			getParent().removeActor(this);
	}

	public void cancel() {
		cancelHide = true;
	}

	public bb getStyle() {
		return style;
	}

	@Override
	public b_2 hit(float x, float y, boolean touchable) {
		if (!isVisible())
			return null;
		b_2 hit = super.hit(x, y, touchable);
		if (hit == null && modal && (!touchable || getTouchable() == Touchable.enabled))
			return this;
		return hit;
	}
}
