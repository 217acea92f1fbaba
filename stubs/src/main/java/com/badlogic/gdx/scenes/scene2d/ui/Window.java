// Stand-in for libGDX's scene2d Window: a table (Dialog's base) and its style, a plain holder.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * No title label, dragging or use of the style, unlike libGDX's Window.
 */
public class Window extends Table {
	public static class WindowStyle {
		public Drawable background;
		public BitmapFont titleFont;
		public Color titleFontColor;
		public Drawable stageBackground;

		public WindowStyle() {
		}
	}
}
