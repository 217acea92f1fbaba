// Stand-in for libGDX's scene2d Skin: drawables, nine-patches and tiled drawables looked
// up by name among the texture atlas's regions; a name that is not there throws, as in libGDX.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;

import java.util.HashMap;
import java.util.Map;

public class Skin {
	private final TextureAtlas atlas;
	private final Map<String, Drawable> drawables = new HashMap<>();

	public Skin(TextureAtlas atlas) {
		this.atlas = atlas;
	}

	private TextureAtlas.AtlasRegion region(String name, String kind) {
		TextureAtlas.AtlasRegion region = atlas == null ? null : atlas.findRegion(name);
		if (region == null)
			throw new RuntimeException("No " + kind + " registered with name: " + name);
		return region;
	}

	public TextureAtlas.AtlasRegion getRegion(String name) {
		return region(name, "TextureRegion");
	}

	/** getDrawable: a nine-patch drawable for a region with splits, else a region drawable */
	public Drawable getDrawable(String name) {
		Drawable drawable = drawables.get(name);
		if (drawable == null) {
			TextureAtlas.AtlasRegion region = region(name, "Drawable, NinePatch, TextureRegion, Texture, or Sprite");
			drawable = region.splits != null ? new NinePatchDrawable(getPatch(name)) : new TextureRegionDrawable(region);
			drawables.put(name, drawable);
		}
		return drawable;
	}

	public TiledDrawable getTiledDrawable(String name) {
		// A new drawable is made on each call. libGDX stores it under the name and returns the
		// same one.
		return new TiledDrawable(region(name, "TiledDrawable"));
	}

	public NinePatch getPatch(String name) {
		TextureAtlas.AtlasRegion region = region(name, "NinePatch");
		int[] s = region.splits;
		return s != null ? new NinePatch(region, s[0], s[1], s[2], s[3])
			: new NinePatch(region, 0, 0, 0, 0);
	}

	/**
	 * This is empty here. libGDX's dispose also disposes the atlas and any disposable resources.
	 */
	public void dispose() {
	}
}
