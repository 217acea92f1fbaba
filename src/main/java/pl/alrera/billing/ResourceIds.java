/*
 * An empty final class that declares no fields or methods.
 */
package pl.alrera.billing;

public final class ResourceIds {
}
