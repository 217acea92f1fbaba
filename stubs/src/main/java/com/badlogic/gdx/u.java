// Stand-in for libGDX's Screen (obfuscated name u): show a(), render a(float), resize a(int,int), pause b(), resume c(), hide d().
package com.badlogic.gdx;

public interface u {
	void a();

	void a(float delta);

	void a(int width, int height);

	void b();

	void c();

	void d();
}
