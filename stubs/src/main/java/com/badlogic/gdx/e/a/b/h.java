// Stand-in for libGDX's scene2d Container (obfuscated name h): one actor, with an optional fixed width,
// pads and background; the actor is centred at its preferred size.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.Group;
import com.badlogic.gdx.e.a.Touchable;
import com.badlogic.gdx.e.a.b_2;

public class h<T extends b_2> extends Group {
	private T actor;
	private Float actorWidth, actorHeight;
	private float padTop, padLeft, padBottom, padRight;
	private com.badlogic.gdx.e.a.c.e background;

	public h() {
		setTouchable(Touchable.childrenOnly);
	}

	public h(T actor) {
		this();
		setActor(actor);
	}

	public void setActor(T actor) {
		if (this.actor != null)
			removeActor(this.actor);
		this.actor = actor;
		if (actor != null)
			addActor(actor);
	}

	public T getActor() {
		return actor;
	}

	/** setBackground */
	public void a(com.badlogic.gdx.e.a.c.e background) {
		this.background = background;
	}

	/** width */
	public h<T> g(float width) {
		actorWidth = width;
		return this;
	}

	public h<T> height(float height) {
		actorHeight = height;
		return this;
	}

	/** pad */
	public h<T> h(float pad) {
		padTop = padLeft = padBottom = padRight = pad;
		return this;
	}

	private float childW() {
		return actorWidth != null ? actorWidth : actor == null ? 0 : actor.getPrefWidth();
	}

	private float childH() {
		return actorHeight != null ? actorHeight : actor == null ? 0 : actor.getPrefHeight();
	}

	@Override
	public float getPrefWidth() {
		float w = childW() + padLeft + padRight;
		return background != null ? Math.max(w, background.getMinWidth()) : w;
	}

	@Override
	public float getPrefHeight() {
		float h = childH() + padTop + padBottom;
		return background != null ? Math.max(h, background.getMinHeight()) : h;
	}

	@Override
	public void validate() {
		if (actor != null) {
			float w = Math.min(childW(), Math.max(0, width - padLeft - padRight));
			float h = Math.min(childH(), Math.max(0, height - padTop - padBottom));
			actor.setBounds(padLeft + (width - padLeft - padRight - w) / 2,
				padBottom + (height - padTop - padBottom - h) / 2, w, h);
		}
		super.validate();
	}

	@Override
	public boolean removeActor(b_2 actor) {
		if (!super.removeActor(actor))
			return false;
		if (actor == this.actor)
			this.actor = null;
		return true;
	}
}
