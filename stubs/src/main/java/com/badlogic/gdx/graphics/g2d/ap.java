// Stand-in for libGDX's TextureAtlas.AtlasRegion (obfuscated name g2d.ap): name, index, splits and pads from the .atlas file.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class ap extends au {
	public String name;
	public int index = -1;
	public boolean rotate;
	public int[] splits;
	public int[] pads;
	public int originalWidth, originalHeight;
	public float offsetX, offsetY;

	public ap(Texture texture, int x, int y, int width, int height, int pageWidth, int pageHeight) {
		super(texture, x, y, width, height, pageWidth, pageHeight);
		originalWidth = width;
		originalHeight = height;
	}

	@Override
	public String toString() {
		return name;
	}
}
