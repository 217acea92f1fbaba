// Stand-in for libGDX's scene2d Skin (obfuscated name t): drawables, nine-patches and tiled drawables looked
// up by name among the texture atlas's regions; a name that is not there throws, as in libGDX.
package com.badlogic.gdx.e.a.b;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.e.a.c.TextureRegionDrawable;
import com.badlogic.gdx.e.a.c.TiledDrawable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.ap;

public class t {
	private final TextureAtlas atlas;
	private final Map<String, com.badlogic.gdx.e.a.c.e> drawables = new HashMap<>();

	public t(TextureAtlas atlas) {
		this.atlas = atlas;
	}

	private ap region(String name, String kind) {
		ap region = atlas == null ? null : atlas.a(name);
		if (region == null)
			throw new RuntimeException("No " + kind + " registered with name: " + name);
		return region;
	}

	public ap getRegion(String name) {
		return region(name, "TextureRegion");
	}

	/** getDrawable: a nine-patch drawable for a region with splits, else a region drawable */
	public com.badlogic.gdx.e.a.c.e e(String name) {
		com.badlogic.gdx.e.a.c.e drawable = drawables.get(name);
		if (drawable == null) {
			ap region = region(name, "Drawable, NinePatch, TextureRegion, Texture, or Sprite");
			drawable = region.splits != null ? new com.badlogic.gdx.e.a.c.k(c(name)) : new TextureRegionDrawable(region);
			drawables.put(name, drawable);
		}
		return drawable;
	}

	/** getTiledDrawable */
	public TiledDrawable b(String name) {
		return new TiledDrawable(region(name, "TiledDrawable"));
	}

	/** getPatch */
	public com.badlogic.gdx.graphics.g2d.k c(String name) {
		ap region = region(name, "NinePatch");
		int[] s = region.splits;
		return s != null ? new com.badlogic.gdx.graphics.g2d.k(region, s[0], s[1], s[2], s[3])
			: new com.badlogic.gdx.graphics.g2d.k(region, 0, 0, 0, 0);
	}
}
