// Stand-in for libGDX's TextureAtlas: parses the .atlas text (legacy and newer layouts); page images are siblings of the pack file.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import java.util.Set;

public class TextureAtlas implements Disposable {
	/** The page textures (libGDX's ObjectSet). */
	public static class Textures implements Iterable<Texture> {
		private final Set<Texture> set = new LinkedHashSet<>();

		public Iterator<Texture> iterator() {
			return set.iterator();
		}
	}

	private final Textures textures = new Textures();
	private final List<AtlasRegion> regions = new ArrayList<>();

	public TextureAtlas(FileHandle packFile) {
		String[] lines = packFile.readString().split("\r?\n");
		Texture page = null;
		int pageW = 0, pageH = 0;
		String name = null;
		java.util.Map<String, String> attrs = new java.util.HashMap<>();
		for (int n = 0; n <= lines.length; n++) {
			String line = n < lines.length ? lines[n] : "";
			String trimmed = line.trim();
			int colon = trimmed.indexOf(':');
			if (colon > 0) {
				// Page attributes other than size are skipped, so the filter line is not applied;
				// libGDX sets each page texture's filter from it.
				if (name == null && page != null && trimmed.startsWith("size:")) {
					int[] size = ints(trimmed.substring(colon + 1));
					pageW = size[0];
					pageH = size[1];
				} else if (name != null) {
					attrs.put(trimmed.substring(0, colon).trim(), trimmed.substring(colon + 1).trim());
				}
				continue;
			}
			if (name != null) {
				regions.add(region(page, pageW, pageH, name, attrs));
				name = null;
				attrs.clear();
			}
			if (trimmed.isEmpty()) {
				page = null;
			} else if (page == null) {
				page = new Texture(packFile.sibling(trimmed));
				textures.set.add(page);
				pageW = page.getWidth();
				pageH = page.getHeight();
			} else {
				name = trimmed;
			}
		}
	}

	private static AtlasRegion region(Texture page, int pageW, int pageH, String name, java.util.Map<String, String> attrs) {
		int[] bounds = attrs.containsKey("bounds") ? ints(attrs.get("bounds"))
				: concat(ints(attrs.getOrDefault("xy", "0,0")), ints(attrs.getOrDefault("size", "0,0")));
		String rotate = attrs.getOrDefault("rotate", "false");
		boolean rotated = rotate.equals("true") || rotate.equals("90");
		int w = rotated ? bounds[3] : bounds[2], h = rotated ? bounds[2] : bounds[3];
		AtlasRegion region = new AtlasRegion(page, bounds[0], bounds[1], w, h, pageW, pageH);
		region.name = name;
		region.rotate = rotated;
		if (attrs.containsKey("index")) region.index = Integer.parseInt(attrs.get("index"));
		if (attrs.containsKey("split")) region.splits = ints(attrs.get("split"));
		if (attrs.containsKey("pad")) region.pads = ints(attrs.get("pad"));
		int[] offsets = attrs.containsKey("offsets") ? ints(attrs.get("offsets"))
				: concat(ints(attrs.getOrDefault("offset", "0,0")),
						ints(attrs.getOrDefault("orig", bounds[2] + "," + bounds[3])));
		region.offsetX = offsets[0];
		region.offsetY = offsets[1];
		region.originalWidth = offsets[2];
		region.originalHeight = offsets[3];
		return region;
	}

	private static int[] ints(String csv) {
		String[] parts = csv.split(",");
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) values[i] = Integer.parseInt(parts[i].trim());
		return values;
	}

	private static int[] concat(int[] a, int[] b) {
		return new int[] {a[0], a[1], b[0], b[1]};
	}

	/** findRegion: the first region with this name, or null */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion region : regions) if (region.name.equals(name)) return region;
		return null;
	}

	public Textures getTextures() {
		return textures;
	}

	/** createPatch: the region must have splits */
	public NinePatch createPatch(String name) {
		AtlasRegion region = findRegion(name);
		if (region == null) throw new IllegalArgumentException("Region not found in atlas: " + name);
		if (region.splits == null) throw new IllegalArgumentException("Region does not have ninepatch splits: " + name);
		// Pads are not passed on; libGDX sets the patch's padding from the region's pad values
		// when they are present.
		return new NinePatch(region, region.splits[0], region.splits[1], region.splits[2], region.splits[3]);
	}

	@Override
	public void dispose() {
		for (Texture texture : textures) texture.dispose();
	}

	public static class AtlasRegion extends TextureRegion {
		public String name;
		public int index = -1;
		public boolean rotate;
		public int[] splits;
		public int[] pads;
		public int originalWidth, originalHeight;
		public float offsetX, offsetY;

		public AtlasRegion(Texture texture, int x, int y, int width, int height, int pageWidth, int pageHeight) {
			super(texture, x, y, width, height, pageWidth, pageHeight);
			originalWidth = width;
			originalHeight = height;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
