package pl.calnovik.gravityescape.engine;

/**
 * Nazwy timerów po stronie renderingu, czytane przez refleksję z publicznych pól
 */
public abstract class RenderTimers {
    
}
