// Stand-in for libGDX's scene2d Table: cells in rows and columns, laid out with their
// sizes, pads, fill, expand and alignment so that the children get distinct bounds. Drawing shows nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

public class Table extends Group {
	final List<Cell> cells = new ArrayList<>();
	private final Cell cellDefaults = new Cell();
	private Cell rowDefaults;
	private Drawable background;
	private float padTop, padLeft, padBottom, padRight;
	private int align = Cell.CENTER;
	private boolean fillParent, transform;

	// preferred column widths and row heights, cached for one layout pass
	private float[] prefColW, prefRowH;
	private int[] cellCol, cellRow;
	private int computedPass = -1;

	public Table() {
		setTouchable(Touchable.childrenOnly);
	}

	public Cell add(Actor actor) {
		Cell cell = new Cell();
		cell.merge(cellDefaults);
		cell.merge(rowDefaults);
		cell.actor = actor;
		cells.add(cell);
		if (actor != null)
			addActor(actor);
		return cell;
	}

	public Cell row() {
		if (!cells.isEmpty())
			cells.get(cells.size() - 1).endRow = true;
		rowDefaults = new Cell();
		return rowDefaults;
	}

	public Cell defaults() {
		return cellDefaults;
	}

	public Array<Cell> getCells() {
		// This is a copy, so adding or removing entries changes nothing in the table. libGDX
		// returns its own cell array.
		Array<Cell> array = new Array<>(cells.size());
		for (Cell cell : cells)
			array.add(cell);
		return array;
	}

	public Cell getCell(Actor actor) {
		for (Cell cell : cells)
			if (cell.actor == actor)
				return cell;
		return null;
	}

	public Table center() {
		align = Cell.CENTER;
		return this;
	}

	public Table top() {
		align = (align | Cell.TOP) & ~Cell.BOTTOM;
		return this;
	}

	public Table left() {
		align = (align | Cell.LEFT) & ~Cell.RIGHT;
		return this;
	}

	public Table bottom() {
		align = (align | Cell.BOTTOM) & ~Cell.TOP;
		return this;
	}

	public Table right() {
		align = (align | Cell.RIGHT) & ~Cell.LEFT;
		return this;
	}

	public void setFillParent(boolean fillParent) {
		this.fillParent = fillParent;
	}

	public Table pad(float pad) {
		padTop = padLeft = padBottom = padRight = pad;
		return this;
	}

	public Table pad(float top, float left, float bottom, float right) {
		padTop = top;
		padLeft = left;
		padBottom = bottom;
		padRight = right;
		return this;
	}

	public void setBackground(Drawable background) {
		// The pads stay as set. libGDX's Table pads default to the background's borders, so there
		// a background also insets the cells.
		this.background = background;
	}

	public Table background(Drawable background) {
		setBackground(background);
		return this;
	}

	@Override
	public void clearChildren() {
		cells.clear();
		rowDefaults = null;
		super.clearChildren();
	}

	@Override
	public boolean removeActor(Actor actor) {
		if (!super.removeActor(actor))
			return false;
		Cell cell = getCell(actor);
		if (cell != null)
			cell.actor = null;
		return true;
	}

	public void setTransform(boolean transform) {
		this.transform = transform;
	}

	/** drawBackground: shows nothing */
	protected void drawBackground(Batch batch, float parentAlpha, float x, float y) {
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (transform) {
			drawBackground(batch, parentAlpha, 0, 0);
		} else {
			float[] p = localToStage(0, 0);
			drawBackground(batch, parentAlpha, p[0], p[1]);
		}
		super.draw(batch, parentAlpha);
	}

	private void compute() {
		if (computedPass == layoutPass && prefColW != null && cellCol.length == cells.size())
			return;
		computedPass = layoutPass;
		int n = cells.size(), cols = 0, rows = 0, col = 0;
		cellCol = new int[n];
		cellRow = new int[n];
		for (int c = 0; c < n; c++) {
			Cell cell = cells.get(c);
			cellCol[c] = col;
			cellRow[c] = rows;
			col += span(cell);
			cols = Math.max(cols, col);
			if (cell.endRow || c == n - 1) {
				rows++;
				col = 0;
			}
		}
		float[] colW = prefColW = new float[cols];
		float[] rowH = prefRowH = new float[rows];
		for (int pass = 0; pass < 2; pass++)
			for (int c = 0; c < n; c++) {
				Cell cell = cells.get(c);
				if (cell.actor == null)
					continue;
				float w = cell.prefWidth() + Cell.or(cell.padLeft, 0) + Cell.or(cell.padRight, 0);
				int span = Math.min(span(cell), cols - cellCol[c]);
				if (pass == 0) {
					rowH[cellRow[c]] = Math.max(rowH[cellRow[c]],
						cell.prefHeight() + Cell.or(cell.padTop, 0) + Cell.or(cell.padBottom, 0));
					if (span == 1)
						colW[cellCol[c]] = Math.max(colW[cellCol[c]], w);
				} else if (span > 1) {
					float have = 0;
					for (int k = 0; k < span; k++)
						have += colW[cellCol[c] + k];
					if (w > have)
						for (int k = 0; k < span; k++)
							colW[cellCol[c] + k] += (w - have) / span;
				}
			}
	}

	private static int span(Cell cell) {
		return cell.colspan == null ? 1 : Math.max(1, cell.colspan);
	}

	private static float sum(float[] a) {
		float s = 0;
		for (float v : a)
			s += v;
		return s;
	}

	@Override
	public float getPrefWidth() {
		compute();
		float w = sum(prefColW) + padLeft + padRight;
		return background != null ? Math.max(w, background.getMinWidth()) : w;
	}

	@Override
	public float getPrefHeight() {
		compute();
		float h = sum(prefRowH) + padTop + padBottom;
		return background != null ? Math.max(h, background.getMinHeight()) : h;
	}

	@Override
	public void validate() {
		if (fillParent && getParent() != null) {
			if (getStage() != null && getParent() == getStage().getRoot())
				setSize(getStage().getWidth(), getStage().getHeight());
			else
				setSize(getParent().getWidth(), getParent().getHeight());
		}
		layout();
		super.validate();
	}

	/** Places the cells' actors inside this table's bounds. */
	public void layout() {
		compute();
		float[] colW = prefColW.clone(), rowH = prefRowH.clone();
		int n = cells.size();
		boolean[] expCol = new boolean[colW.length], expRow = new boolean[rowH.length];
		for (int c = 0; c < n; c++) {
			Cell cell = cells.get(c);
			if (cell.actor == null)
				continue;
			if (cell.expandX != null && cell.expandX > 0)
				for (int k = 0; k < span(cell) && cellCol[c] + k < colW.length; k++)
					expCol[cellCol[c] + k] = true;
			if (cell.expandY != null && cell.expandY > 0)
				expRow[cellRow[c]] = true;
		}
		spread(colW, expCol, width - padLeft - padRight - sum(colW));
		spread(rowH, expRow, height - padTop - padBottom - sum(rowH));
		float contentW = sum(colW), contentH = sum(rowH);
		float left = padLeft, top = height - padTop;
		if ((align & Cell.RIGHT) != 0)
			left = width - padRight - contentW;
		else if ((align & Cell.LEFT) == 0)
			left = padLeft + (width - padLeft - padRight - contentW) / 2;
		if ((align & Cell.BOTTOM) != 0)
			top = padBottom + contentH;
		else if ((align & Cell.TOP) == 0)
			top = height - padTop - (height - padTop - padBottom - contentH) / 2;
		for (int c = 0; c < n; c++) {
			Cell cell = cells.get(c);
			Actor actor = cell.actor;
			if (actor == null)
				continue;
			float areaX = left, areaTop = top, areaW = 0;
			for (int k = 0; k < cellCol[c]; k++)
				areaX += colW[k];
			for (int k = 0; k < cellRow[c]; k++)
				areaTop -= rowH[k];
			for (int k = 0; k < span(cell) && cellCol[c] + k < colW.length; k++)
				areaW += colW[cellCol[c] + k];
			float areaH = rowH[cellRow[c]];
			float pl = Cell.or(cell.padLeft, 0), pr = Cell.or(cell.padRight, 0);
			float pt = Cell.or(cell.padTop, 0), pb = Cell.or(cell.padBottom, 0);
			float innerW = Math.max(0, areaW - pl - pr), innerH = Math.max(0, areaH - pt - pb);
			float w = cell.fillX != null && cell.fillX > 0 ? innerW * cell.fillX : Math.min(cell.prefWidth(), innerW);
			float h = cell.fillY != null && cell.fillY > 0 ? innerH * cell.fillY : Math.min(cell.prefHeight(), innerH);
			if (cell.width != null)
				w = Math.min(w, cell.width);
			if (cell.height != null)
				h = Math.min(h, cell.height);
			int a = cell.align == null ? Cell.CENTER : cell.align;
			float x = (a & Cell.LEFT) != 0 ? areaX + pl
				: (a & Cell.RIGHT) != 0 ? areaX + areaW - pr - w : areaX + pl + (innerW - w) / 2;
			float y = (a & Cell.TOP) != 0 ? areaTop - pt - h
				: (a & Cell.BOTTOM) != 0 ? areaTop - areaH + pb : areaTop - areaH + pb + (innerH - h) / 2;
			actor.setBounds(x, y, w, h);
		}
	}

	private static void spread(float[] sizes, boolean[] expand, float extra) {
		// When space is short, sizes stay at the preferred ones and overflow the bounds. libGDX
		// shrinks columns and rows toward their minimum sizes instead.
		if (extra <= 0)
			return;
		int count = 0;
		for (boolean b : expand)
			if (b)
				count++;
		// Each flagged column or row gets an equal share. libGDX weights the share by the expand
		// values: expandX 2 and 1 split 30 extra as 20 and 10.
		for (int k = 0; k < sizes.length; k++)
			if (expand[k])
				sizes[k] += extra / count;
	}
}
