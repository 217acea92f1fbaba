// Stand-in for libGDX's Game (obfuscated name g): forwards the application's life cycle to the current screen.
package com.badlogic.gdx;

public abstract class g implements ApplicationListener {
	protected u screen;

	public void a(u next) {
		if (screen != null)
			screen.d();
		screen = next;
		if (next != null) {
			if (next instanceof Screen)
				((Screen) next).show();
			else
				next.a();
			next.a(h.b.a(), h.b.b());
		}
	}

	@Override
	public void render() {
		if (screen != null)
			screen.a(h.b.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		if (screen != null)
			screen.a(width, height);
	}

	@Override
	public void pause() {
		if (screen != null)
			screen.b();
	}

	@Override
	public void resume() {
		if (screen != null)
			screen.c();
	}

	@Override
	public void dispose() {
		if (screen != null)
			screen.d();
	}
}
