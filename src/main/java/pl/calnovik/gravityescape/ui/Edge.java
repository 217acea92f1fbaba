/*
 * Sides of the view rectangle that an off-screen arrow can sit on.
 */
package pl.calnovik.gravityescape.ui;

enum Edge {
    TOP, LEFT, BOTTOM, RIGHT
}
