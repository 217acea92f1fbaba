/*
 * Walks through the level dialogs in one long sequence that shares a single driver and its save
 * state. It opens chapter 0's fourth level by writing progress, pauses with the button and
 * continues, then pauses with back and retries. It wins into the next chapter and quits to the
 * menu. Whether the game is paused or running is judged from the first ball's physics position.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.calnovik.gravityescape.entities.Level;
import pl.calnovik.gravityescape.persistence.SaveData;

/** Job 6: pause by button and back, continue, retry, next level past the chapter's end, quit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LevelDialogsTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Reads x from the first ball's physics body, so the level must hold at least one ball.
     */
    private float ballX() {
        return Play.level().getBalls().get(0).getBody().getPosition().x;
    }

    @Test
    public void pauseContinueRetryNextAndQuit() {
        assertTrue(driver.start("us").until("MainMenuScreen", 2000));
        // chapter 0's first three levels played, so its last level is open
        SaveData progress = Play.world().getSaveData();
        // Progress of 100 is written straight into the world's SaveData for levels 0 to 2 of world
        // 0 before level select opens.
        for (int i = 0; i < 3; i++)
            progress.setProgress(0, i, 100f);
        Play.toLevelSelect(driver);
        Play.start(driver, "4 Two at once");

        Play.holdArrow(driver, 2, 1);
        assertTrue(driver.actors().contains("Paused"));
        float x = ballX();
        driver.frames(30);
        // A delta of 0 means the ball must not move at all over 30 paused frames.
        assertEquals("paused", x, ballX(), 0f);
        assertTrue(driver.tap("ContinueListener"));
        driver.frames(30);
        assertFalse(driver.actors().contains("Paused"));
        assertTrue("running again", ballX() != x);

        // Key code 4 is Android's back key, and it opens the same pause dialog the button did.
        driver.key(4);
        assertTrue(driver.actors().contains("Paused"));
        Level played = Play.level();
        assertTrue(driver.tap("RetryListener"));
        assertTrue(driver.until("GameScreen", 600));
        driver.frames(5);
        // Retry builds a new Level object for the same level; index 3 is "4 Two at once", so
        // indexes count from 0.
        assertNotSame(played, Play.level());
        assertEquals(3, Play.level().getLevel());

        // Arrow 0 is held with 300 and 400 frames are run, which the test expects to finish the
        // level and show the next-level button.
        Play.holdArrow(driver, 0, 300);
        driver.frames(400);
        assertTrue(driver.tap("NextLevelListener"));
        assertTrue(driver.until("GameScreen", 600));
        driver.frames(300);
        // The played level was chapter 0's last, so next moves to world 1, level 0.
        assertEquals(1, Play.level().getWorld());
        assertEquals(0, Play.level().getLevel());

        driver.key(4);
        assertTrue(driver.tap("QuitListener"));
        assertTrue(driver.until("MainMenuScreen", 600));
    }
}
