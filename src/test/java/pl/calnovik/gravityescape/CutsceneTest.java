/*
 * Wins the first level by holding its gravity arrow, then taps the next-level button and checks
 * what plays. The cutscene must last at least 60 frames and be followed by level 0-1 with the
 * cutscene-end track at volume 0.5. The music check before the tap records the track playing on
 * the win screen, so the later check shows a change of track.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 9: after a won level, "next level" plays the cutscene with the cutscene-end music, then the next level. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class CutsceneTest {
    private Driver driver;

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void nextLevelPlaysTheCutsceneWithItsMusic() {
        driver = new Driver().start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(30);
        driver.tap("PlayClickListener");
        assertTrue(driver.until("LevelSelectScreen", 200));
        driver.frames(30);
        driver.tap("1 First pull");
        assertTrue(driver.until("GameScreen", 600));
        driver.frames(60);
        // level 1's only gravity arrow, held until the ball has flown out through the exit
        driver.motion("down", 640, 690);
        // 400 frames at 16 ms each are about 6.4 s of game time.
        driver.frames(400);
        driver.motion("up", 640, 690);
        // Polls one frame at a time, for at most 600 frames, until the win screen's next-level
        // button appears.
        for (int i = 0; i < 600 && driver.find("NextLevelListener").isEmpty(); i++)
            driver.frames(1);
        assertTrue(driver.music().startsWith("music/calm/calm-placeholder.mp3 playing"));

        driver.tap("NextLevelListener");
        assertTrue(driver.until("SplashScreen", 10));
        assertTrue(driver.until("GameScreen", 600));
        driver.frames(1);
        assertEquals("cutscene", driver.played());
        driver.frames(60);
        assertEquals("cutscene", driver.played());
        driver.frames(180);
        assertTrue(driver.played(), driver.played().startsWith("0-1, "));
        assertTrue(driver.music(), driver.music().startsWith("music/cutscene-end/ending-placeholder.mp3 playing 0.5"));
    }
}
