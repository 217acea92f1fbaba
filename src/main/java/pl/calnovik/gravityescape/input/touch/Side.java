/*
 * Which end of the priority range a new touch observer takes.
 */
package pl.calnovik.gravityescape.input.touch;

public enum Side {
    TOP, BOTTOM;
}
