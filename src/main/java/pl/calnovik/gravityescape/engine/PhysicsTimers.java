package pl.calnovik.gravityescape.engine;

/**
 * Nazwy timerów po stronie logiki, czytane przez refleksję z publicznych pól
 */
public abstract class PhysicsTimers {

}
