// Stand-in for libGDX's Game: forwards the application's life cycle to the current screen.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
	protected Screen screen;

	public void a(Screen next) {
		if (screen != null)
			screen.d();
		screen = next;
		if (next != null) {
			next.show();
			next.a(Gdx.b.a(), Gdx.b.b());
		}
	}

	@Override
	public void render() {
		if (screen != null)
			screen.a(Gdx.b.getDeltaTime());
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

	public void setScreen(Screen next) {
		a(next);
	}
}
