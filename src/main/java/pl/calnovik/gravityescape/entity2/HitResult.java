/*
 * Result of checking a predicted position: deadly hit, escape, or nothing.
 */
package pl.calnovik.gravityescape.entity2;

public enum HitResult {
	DEADLY, ESCAPE, NONE
}
