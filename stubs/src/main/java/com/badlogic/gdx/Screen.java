// Stand-in for libGDX's Screen: show a(), render a(float), resize a(int,int), pause b(), resume c(), hide d(); the real names
// show, render and resize and these default to each other, so whichever one a screen overrides runs.
package com.badlogic.gdx;

public interface Screen {
	void a();

	void b();

	void c();

	void d();

	/** The Game calls show() on a Screen; a screen overriding only a() gets a(), MainMenuScreen's show() chain reaches a() through super.show(). */
	default void show() {
		a();
	}

	default void render(float delta) {
		a(delta);
	}

	default void resize(int width, int height) {
		a(width, height);
	}

	default void a(float delta) {
		render(delta);
	}

	default void a(int width, int height) {
		resize(width, height);
	}
}
