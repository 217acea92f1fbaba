/*
 * Global switches that turn on debug views, test billing, level unlocking and the map editor, plus
 * a screen-size check; they are read and written directly with no locking or notification, so a
 * change takes effect the next time any code reads the field.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.Gdx;

/**
 * Switches read across the game. They are plain static fields so that the debug keys, the scene
 * stage and tests can change them while the game runs.
 */
public class GameSettings {

	/** Development build: trail logging, strict sound checks, GL profiling. */
	public static boolean DEBUG = false;

	/** Debug view, toggled by GameInput's debug key. */
	public static boolean debug = false;

	/** Scene debug drawing (DebugDrawable passes); follows debug. */
	public static boolean debugDraw = false;

	/** Scene2d debug lines and unlimited camera zoom; toggled by key D on a ScreenStage. */
	public static boolean debugEnabled = false;

	/** Whether the debug overlay starts switched on. */
	public static boolean debugByDefault = false;

	/** Billing test items instead of the real product. */
	public static boolean testMode = false;

	/** Every level open regardless of progress. */
	public static boolean unlockAll = false;

	/** Level select offers opening levels in edit mode. */
	public static boolean MAP_EDITOR = false;

	/**
	 * A screen whose shorter side is under 480 pixels gets regenerated fonts on every start.
	 */
	public static boolean isLowRes() {
		// Compares the shorter side, so orientation does not matter: 800x480 gives 480, which is
		// not low res, while 480x320 gives 320, which is.
		return Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()) < 480;
	}
}
