/*
 * Counts frames between tick calls and, when getFps is read after more than a second has passed,
 * turns them into frames per second and restarts the count; otherwise it returns the last figure.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.utils.TimeUtils;

public class FpsCounter {

    private long frames;
    private int fps;
    private long startTime;

    protected FpsCounter() {
        frames = 0;
        fps = 0;
        startTime = TimeUtils.millis();
    }

    public void tick() {
        frames += 1;
    }

    public int getFps() {
        long elapsedTime = TimeUtils.millis() - startTime;
        if (elapsedTime > 1000) {
            // Example: 125 frames over 1250 ms gives 125 / 1.25 = 100 fps.
            fps = (int) (frames / (elapsedTime / 1000f));
            startTime = TimeUtils.millis();
            frames = 0;

            return fps;
        }
        else {
            return fps;
        }
    }
}
