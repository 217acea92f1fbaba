// Stand-in for libGDX's ParticleEffectLoader: loads a .p effect with its images from the atlas named by the parameter (field b).
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.utils.Array;

public class ParticleEffectLoader extends AsynchronousAssetLoader<ParticleEffect, ParticleEffectLoader.ParticleEffectParameter> {
	public static class ParticleEffectParameter extends AssetLoaderParameters<ParticleEffect> {
		/** The atlas file holding the effect's images. */
		public String atlasFile;
	}

	public ParticleEffectLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, ParticleEffectParameter parameter) {
		if (parameter == null || parameter.atlasFile == null)
			return null;
		Array<AssetDescriptor> dependencies = new Array<AssetDescriptor>(1);
		dependencies.add(new AssetDescriptor(parameter.atlasFile, TextureAtlas.class));
		return dependencies;
	}

	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file, ParticleEffectParameter parameter) {
	}

	@Override
	public ParticleEffect loadSync(AssetManager manager, String fileName, FileHandle file, ParticleEffectParameter parameter) {
		ParticleEffect effect = new ParticleEffect();
		// Without an atlas file a null atlas is passed on. libGDX's loader instead loads the
		// images from the parameter's images directory or from the effect file's folder.
		TextureAtlas atlas = parameter == null || parameter.atlasFile == null ? null : manager.get(parameter.atlasFile, TextureAtlas.class);
		effect.load(file, atlas);
		return effect;
	}
}
