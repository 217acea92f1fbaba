// Stand-in for libGDX's Screen (real name): bridges the real names to u's, so whichever one a screen overrides runs.
package com.badlogic.gdx;

public interface Screen extends u {
	/** The Game calls show() on a Screen; a screen overriding only a() gets a(), MainMenuScreen's show() chain reaches a() through super.show(). */
	default void show() {
		a();
	}

	void render(float delta);

	void resize(int width, int height);

	@Override
	default void a(float delta) {
		render(delta);
	}

	@Override
	default void a(int width, int height) {
		resize(width, height);
	}
}
