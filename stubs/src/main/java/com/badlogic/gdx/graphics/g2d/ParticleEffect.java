// Stand-in for libGDX's ParticleEffect: loads the .p text (emitters, values, images found in an atlas),
// tracks position and elapsed time; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Disposable;
import java.util.ArrayList;

import java.util.List;

public class ParticleEffect implements Disposable {
	private final List<ParticleEmitter> emitters = new ArrayList<>();
	private float x, y, elapsed;

	public ParticleEffect() {
	}

	public ParticleEffect(ParticleEffect effect) {
		for (ParticleEmitter emitter : effect.emitters) emitters.add(new ParticleEmitter(emitter));
	}

	/** Reads the emitters of a .p file and finds each image (file name without extension) in the atlas, if one is given. */
	public void load(FileHandle effectFile, TextureAtlas atlas) {
		emitters.clear();
		ParticleEmitter emitter = null;
		String section = null;
		for (String raw : effectFile.readString().split("\r?\n")) {
			String line = raw.trim();
			if (line.isEmpty()) {
				if (emitter != null && section != null && section.startsWith("Image Path")) {
					emitter.loaded();
					emitter = null;
				}
				continue;
			}
			if (emitter == null) {
				emitter = new ParticleEmitter();
				emitter.name = line;
				emitters.add(emitter);
				section = null;
			} else if (line.startsWith("- ") && line.endsWith(" -")) {
				section = line.substring(2, line.length() - 2).trim();
			} else if (section != null && section.startsWith("Image Path")) {
				emitter.imagePaths.add(line);
			} else {
				int colon = line.indexOf(':');
				if (colon > 0) emitter.values.put(section + "." + line.substring(0, colon).trim(),
						line.substring(colon + 1).trim());
			}
		}
		if (emitter != null) emitter.loaded();
		for (ParticleEmitter e : emitters) {
			// With a null atlas the sprites stay empty here, where libGDX needs the atlas to make
			// each emitter's sprites.
			if (atlas == null) break;
			for (String path : e.imagePaths) {
				String imageName = path.replace('\\', '/');
				imageName = imageName.substring(imageName.lastIndexOf('/') + 1);
				int dot = imageName.lastIndexOf('.');
				if (dot != -1) imageName = imageName.substring(0, dot);
				TextureAtlas.AtlasRegion sprite = atlas.findRegion(imageName);
				if (sprite == null) throw new IllegalArgumentException("SpriteSheet missing image: " + imageName);
				// The atlas's shared AtlasRegion is stored, where libGDX makes a new Sprite for
				// each image with createSprite.
				e.sprites.add(sprite);
			}
		}
	}

	public void start() {
		elapsed = 0;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void update(float delta) {
		elapsed += delta;
	}

	public void draw(Batch batch) {
	}

	/** isComplete: every emitter is non-continuous and its last particle has died */
	public boolean isComplete() {
		for (ParticleEmitter emitter : emitters) {
			// Completion here is a fixed time estimate per emitter, where libGDX asks each emitter
			// whether its duration has run out and no particle is still active.
			if (emitter.isContinuous() || elapsed < emitter.lifetime()) return false;
		}
		return true;
	}

	public List<ParticleEmitter> getEmitters() {
		return emitters;
	}

	/** getBoundingBox, as a 2D rectangle around the effect's position */
	public Rectangle getBoundingBox() {
		float size = 0;
		for (ParticleEmitter emitter : emitters) {
			size = Math.max(size, Math.max(emitter.value("Scale.highMax", 0), emitter.value("X Scale.highMax", 0)));
		}
		return new Rectangle(x - size / 2, y - size / 2, size, size);
	}

	@Override
	public void dispose() {
	}
}
