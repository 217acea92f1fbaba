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

	/** getActor */
	public T a() {
		return actor;
	}

	public T getActor() {
		return actor;
	}

	/** width */
	public Cell<T> a(float width) {
		this.width = width;
		return this;
	}

	/** height */
	public Cell<T> b(float height) {
		this.height = height;
		return this;
	}

	/** minWidth */
	public Cell<T> c(float minWidth) {
		this.minWidth = minWidth;
		return this;
	}

	/** space */
	public Cell<T> d(float space) {
		this.space = space;
		return this;
	}

	/** pad */
	public Cell<T> e(float pad) {
		padTop = padLeft = padBottom = padRight = pad;
		return this;
	}

	/** padTop */
	public Cell<T> f(float pad) {
		padTop = pad;
		return this;
	}

	/** padLeft */
	public Cell<T> g(float pad) {
		padLeft = pad;
		return this;
	}

	/** padBottom */
	public Cell<T> h(float pad) {
		padBottom = pad;
		return this;
	}

	/** padRight */
	public Cell<T> i(float pad) {
		padRight = pad;
		return this;
	}

	/** align */
	public Cell<T> a(int align) {
		this.align = align;
		return this;
	}

	/** colspan */
	public Cell<T> b(int colspan) {
		this.colspan = colspan;
		return this;
	}

	/** fill */
	public Cell<T> b() {
		fillX = fillY = 1f;
		return this;
	}

	/** fillX */
	public Cell<T> c() {
		fillX = 1f;
		return this;
	}

	/** fillY */
	public Cell<T> d() {
		fillY = 1f;
		return this;
	}

	/** center */
	public Cell<T> e() {
		align = CENTER;
		return this;
	}

	/** top */
	public Cell<T> f() {
		align = align == null ? TOP : (align | TOP) & ~BOTTOM;
		return this;
	}

	/** left */
	public Cell<T> g() {
		align = align == null ? LEFT : (align | LEFT) & ~RIGHT;
		return this;
	}

	/** bottom */
	public Cell<T> h() {
		align = align == null ? BOTTOM : (align | BOTTOM) & ~TOP;
		return this;
	}

	/** right */
	public Cell<T> i() {
		align = align == null ? RIGHT : (align | RIGHT) & ~LEFT;
		return this;
	}

	/** expand */
	public Cell<T> j() {
		expandX = expandY = 1;
		return this;
	}

	/** expandX */
	public Cell<T> k() {
		expandX = 1;
		return this;
	}

	/** expandY */
	public Cell<T> l() {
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
