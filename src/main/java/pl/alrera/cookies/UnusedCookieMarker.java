/*
 * Declares an empty final class that has no fields or methods.
 */
package pl.alrera.cookies;

public final class UnusedCookieMarker {
}
