/*
 * Three plain states, SLEEPING, ACTIVE and DEAD, with no data.
 */
package pl.calnovik.gravityescape.entity2;

public enum EntityState {
    SLEEPING, ACTIVE, DEAD
}
