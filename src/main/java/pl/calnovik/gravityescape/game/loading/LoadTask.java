/*
 * Loading step that runs once and then reports whether its work has finished.
 */
package pl.calnovik.gravityescape.game.loading;

public interface LoadTask extends Runnable
{
	boolean isReady();
}
