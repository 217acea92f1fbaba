// Stand-in for libGDX's Application (unnamed in the code; members under the names called).
package com.badlogic.gdx;

public interface Application {
	ApplicationListener a();

	Preferences a(String name);

	Preferences getPreferences(String name);

	Graphics b();

	void b(String tag, String message);

	void c(String tag, String message);

	ApplicationType c();

	void d();

	public static enum ApplicationType {
		Android, Desktop
	}
}
