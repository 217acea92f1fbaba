// Stand-in for libGDX's scene2d Container: one actor, with an optional fixed width,
// pads and background; the actor is centred at its preferred size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Container<T extends Actor> extends Group {
	private T actor;
	private Float actorWidth, actorHeight;
	private float padTop, padLeft, padBottom, padRight;
	private Drawable background;

	public Container() {
		setTouchable(Touchable.childrenOnly);
	}

	public Container(T actor) {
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

	public void setBackground(Drawable background) {
		// The pads stay as they are. libGDX's setBackground also sets them from the drawable's
		// borders.
		this.background = background;
	}

	public Container<T> width(float width) {
		actorWidth = width;
		return this;
	}

	public Container<T> height(float height) {
		actorHeight = height;
		return this;
	}

	public Container<T> pad(float pad) {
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
	public boolean removeActor(Actor actor) {
		if (!super.removeActor(actor))
			return false;
		if (actor == this.actor)
			this.actor = null;
		return true;
	}
}
