/*
 * Declares an empty package-private class with no fields or methods.
 */
package pl.calnovik.gravityescape.engine;

class Placeholder {
}
