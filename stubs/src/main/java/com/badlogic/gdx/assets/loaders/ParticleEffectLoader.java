// Stand-in for libGDX's ParticleEffectLoader: loads a .p effect with its images from the atlas named by the parameter (field b).
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.a.a.b_2;
import com.badlogic.gdx.a.a.h;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.a_2;

public class ParticleEffectLoader extends b_2<ParticleEffect, ParticleEffectLoader.ParticleEffectParameter> {
	public static class ParticleEffectParameter extends com.badlogic.gdx.a.c<ParticleEffect> {
		/** The atlas file holding the effect's images. */
		public String b;
	}

	public ParticleEffectLoader(h resolver) {
		super(resolver);
	}

	@Override
	public a_2<com.badlogic.gdx.a.a_2> a(String fileName, com.badlogic.gdx.c.a_2 file, ParticleEffectParameter parameter) {
		if (parameter == null || parameter.b == null)
			return null;
		a_2<com.badlogic.gdx.a.a_2> dependencies = new a_2<com.badlogic.gdx.a.a_2>(1);
		dependencies.a(new com.badlogic.gdx.a.a_2(parameter.b, TextureAtlas.class));
		return dependencies;
	}

	@Override
	public void a(f manager, String fileName, com.badlogic.gdx.c.a_2 file, ParticleEffectParameter parameter) {
	}

	@Override
	public ParticleEffect b(f manager, String fileName, com.badlogic.gdx.c.a_2 file, ParticleEffectParameter parameter) {
		ParticleEffect effect = new ParticleEffect();
		TextureAtlas atlas = parameter == null || parameter.b == null ? null : manager.a(parameter.b, TextureAtlas.class);
		effect.load(file, atlas);
		return effect;
	}
}
