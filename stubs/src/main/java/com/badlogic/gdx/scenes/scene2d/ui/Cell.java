// Stand-in for libGDX's scene2d Table Cell: the settings of one table cell. Unset
// settings are null and fall back to the row's, then the table's defaults, then libGDX's own.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell<T extends Actor> {
	static final int CENTER = 1, TOP = 2, BOTTOM = 4, LEFT = 8, RIGHT = 16;

	T actor;
	Float width, height, minWidth, minHeight, space, padTop, padLeft, padBottom, padRight, fillX, fillY;
	Integer expandX, expandY, align, colspan;
	boolean endRow;

	/** Copies the settings the given cell has set. */
	void merge(Cell<?> o) {
		if (o == null)
			return;
		if (o.width != null) width = o.width;
		if (o.height != null) height = o.height;
		if (o.minWidth != null) minWidth = o.minWidth;
		if (o.minHeight != null) minHeight = o.minHeight;
		if (o.space != null) space = o.space;
		if (o.padTop != null) padTop = o.padTop;
		if (o.padLeft != null) padLeft = o.padLeft;
		if (o.padBottom != null) padBottom = o.padBottom;
		if (o.padRight != null) padRight = o.padRight;
		if (o.fillX != null) fillX = o.fillX;
		if (o.fillY != null) fillY = o.fillY;
		if (o.expandX != null) expandX = o.expandX;
		if (o.expandY != null) expandY = o.expandY;
		if (o.align != null) align = o.align;
		if (o.colspan != null) colspan = o.colspan;
	}

	public T getActor() {
		return actor;
	}

	/**
	 * Sets only width, unlike libGDX, where width(float) sets the cell's min, pref and max width
	 * together; so here a larger minWidth still wins in prefWidth().
	 */
	public Cell<T> width(float width) {
		this.width = width;
		return this;
	}

	/**
	 * Sets only height, unlike libGDX, where height(float) sets min, pref and max height together;
	 * prefHeight() still takes the larger of height and minHeight.
	 */
	public Cell<T> height(float height) {
		this.height = height;
		return this;
	}

	public Cell<T> minWidth(float minWidth) {
		this.minWidth = minWidth;
		return this;
	}

	public Cell<T> space(float space) {
		this.space = space;
		return this;
	}

	public Cell<T> pad(float pad) {
		padTop = padLeft = padBottom = padRight = pad;
		return this;
	}

	public Cell<T> padTop(float pad) {
		padTop = pad;
		return this;
	}

	public Cell<T> padLeft(float pad) {
		padLeft = pad;
		return this;
	}

	public Cell<T> padBottom(float pad) {
		padBottom = pad;
		return this;
	}

	public Cell<T> padRight(float pad) {
		padRight = pad;
		return this;
	}

	public Cell<T> align(int align) {
		this.align = align;
		return this;
	}

	public Cell<T> colspan(int colspan) {
		this.colspan = colspan;
		return this;
	}

	public Cell<T> fill() {
		fillX = fillY = 1f;
		return this;
	}

	public Cell<T> fillX() {
		fillX = 1f;
		return this;
	}

	public Cell<T> fillY() {
		fillY = 1f;
		return this;
	}

	public Cell<T> center() {
		align = CENTER;
		return this;
	}

	public Cell<T> top() {
		align = align == null ? TOP : (align | TOP) & ~BOTTOM;
		return this;
	}

	public Cell<T> left() {
		align = align == null ? LEFT : (align | LEFT) & ~RIGHT;
		return this;
	}

	public Cell<T> bottom() {
		align = align == null ? BOTTOM : (align | BOTTOM) & ~TOP;
		return this;
	}

	public Cell<T> right() {
		align = align == null ? RIGHT : (align | RIGHT) & ~LEFT;
		return this;
	}

	public Cell<T> expand() {
		expandX = expandY = 1;
		return this;
	}

	public Cell<T> expandX() {
		expandX = 1;
		return this;
	}

	public Cell<T> expandY() {
		expandY = 1;
		return this;
	}

	static float or(Float v, float dflt) {
		return v == null ? dflt : v;
	}

	float prefWidth() {
		float w = width != null ? width : actor == null ? 0 : actor.getPrefWidth();
		return minWidth != null ? Math.max(w, minWidth) : w;
	}

	float prefHeight() {
		float h = height != null ? height : actor == null ? 0 : actor.getPrefHeight();
		return minHeight != null ? Math.max(h, minHeight) : h;
	}
}
