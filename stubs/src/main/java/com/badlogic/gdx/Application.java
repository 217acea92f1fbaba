// Stand-in for libGDX's Application (unnamed in the code; members under the names called).
package com.badlogic.gdx;

public interface Application {
	ApplicationListener getApplicationListener();

	Preferences getPreferences(String name);

	Graphics getGraphics();

	void error(String tag, String message);

	void debug(String tag, String message);

	ApplicationType getType();

	void exit();

	/**
	 * Only two types exist here, while libGDX lists several more.
	 */
	public static enum ApplicationType {
		Android, Desktop
	}
}
