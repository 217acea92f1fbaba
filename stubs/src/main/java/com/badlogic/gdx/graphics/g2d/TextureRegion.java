// Stand-in for libGDX's TextureRegion: a texture, pixel bounds and uv.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	public Texture texture;
	public int x, y, width, height;
	public float u, v, u2, v2;

	public TextureRegion() {
	}

	/** region of a texture whose page size is pageWidth x pageHeight */
	public TextureRegion(Texture texture, int x, int y, int width, int height, int pageWidth, int pageHeight) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		// A zero or negative page size leaves u, v, u2 and v2 at 0, unlike libGDX, which takes the
		// size from the texture.
		if (pageWidth > 0 && pageHeight > 0) {
			u = (float) x / pageWidth;
			v = (float) y / pageHeight;
			u2 = (float) (x + width) / pageWidth;
			v2 = (float) (y + height) / pageHeight;
		}
	}

	public TextureRegion(TextureRegion region) {
		this(region.texture, region.x, region.y, region.width, region.height, 0, 0);
		u = region.u;
		v = region.v;
		u2 = region.u2;
		v2 = region.v2;
	}

	public int getRegionWidth() {
		return width;
	}

	public int getRegionHeight() {
		return height;
	}
}
