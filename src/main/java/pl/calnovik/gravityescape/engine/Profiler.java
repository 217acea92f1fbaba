/*
 * Keeps named libGDX PerformanceCounter timers created on first start; update ticks all of them by
 * the frame delta, and clear drops them so the next start recreates each.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.utils.PerformanceCounter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

/**
 * Nazwane liczniki wydajności (start, stop i podsumowanie timera).
 * Nie ma też bezpieczeństwa wątków!
 */
public class Profiler {
    
    private final HashMap<String, PerformanceCounter> timers = new HashMap<String, PerformanceCounter>(8);


    protected Profiler() {
        // Protected!
    }

    public void update(float deltaTime) {
        for (PerformanceCounter timer : timers.values()) {
            timer.tick(deltaTime);
        }
    }

    public void start(String name) {
        PerformanceCounter timer = timers.get(name);

        if (timer == null) {
            timer = new PerformanceCounter(name);
            timers.put(name, timer);
        }

        timer.start();
    }

    public void stop(String name) {
        // Expects a timer already created by start for this name.
        PerformanceCounter timer = timers.get(name);
        timer.stop();
    }

    public String getTimerSummary(String name) {
        PerformanceCounter timer = timers.get(name);
        String result;

        if (timer == null) {
            result = null;
        } else {
            NumberFormat nf = new DecimalFormat("#0000");

            // Load as a whole percent and time in ms padded to four digits: load 0.25 and time
            // 0.008 s give "25% ms 0008"; an unknown name gives null.
            result = new DecimalFormat("#00").format(timer.load.value * 100) + 
                     "% ms " + nf.format(timer.time.value * 1000);
        }

        return result;
    }
    
    public void clear() {
        timers.clear();
    }
}
