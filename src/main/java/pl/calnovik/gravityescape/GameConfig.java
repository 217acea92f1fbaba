/*
 * Copied once at class initialisation; later writes to the GameScreen fields are not seen here.
 */
package pl.calnovik.gravityescape;

/**
 * Layout fractions of the screen's shorter side, the same values GameScreen holds: the banner's
 * top margin is the sum of both.
 */
public class GameConfig {
	public static float gravityStrength = GameScreen.gravityStrength;
	public static float wallOffset = GameScreen.wallOffset;
}
