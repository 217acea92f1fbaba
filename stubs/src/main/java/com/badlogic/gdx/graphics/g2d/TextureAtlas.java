// Stand-in for libGDX's TextureAtlas; the members live in g2d.an, which it extends (loaded atlases are this class).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class TextureAtlas extends an {
	public TextureAtlas(FileHandle packFile) {
		super(packFile);
	}
}
