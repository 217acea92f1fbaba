// Stand-in for libGDX's AsynchronousAssetLoader (obfuscated name a.a.b_2): getDependencies a(name, file, param),
// loadAsync a(manager, name, file, param), loadSync b(manager, name, file, param); the manager calls them in that order.
package com.badlogic.gdx.a.a;

public abstract class b_2<T, P extends com.badlogic.gdx.a.c<T>> {
	private final h resolver;

	public b_2(h resolver) {
		this.resolver = resolver;
	}

	public com.badlogic.gdx.c.a_2 resolve(String fileName) {
		return resolver.resolve(fileName);
	}

	public abstract com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.a_2> a(String fileName, com.badlogic.gdx.c.a_2 file, P parameter);

	public abstract void a(com.badlogic.gdx.a.f manager, String fileName, com.badlogic.gdx.c.a_2 file, P parameter);

	public abstract T b(com.badlogic.gdx.a.f manager, String fileName, com.badlogic.gdx.c.a_2 file, P parameter);
}
