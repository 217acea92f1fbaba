/*
 * An empty package-private class with no fields or methods.
 */
package pl.calnovik.gravityescape.engine;

class Marker {

}
