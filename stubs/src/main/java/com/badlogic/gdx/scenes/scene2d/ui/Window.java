// Stand-in for libGDX's scene2d Window: a table (Dialog's base) and its style, a plain holder.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Window extends Table {
	public static class WindowStyle {
		/** background */
		public Drawable a;
		/** titleFont */
		public BitmapFont b;
		/** titleFontColor */
		public Color c;
		/** stageBackground */
		public Drawable d;

		public WindowStyle() {
		}
	}
}
