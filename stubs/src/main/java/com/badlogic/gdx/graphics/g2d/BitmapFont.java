// Stand-in for libGDX's BitmapFont; the members live in g2d.e. The no-argument font is 15 px, like libGDX's default font.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Disposable;

public class BitmapFont extends e implements Disposable {
	public BitmapFont() {
		this(15);
	}

	public BitmapFont(float size) {
		super(size);
	}

	@Override
	public void dispose() {
	}
}
