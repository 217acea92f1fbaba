/*
 * Checks that level progress persists through SaveData. One test wins level 1 through the UI and
 * restarts the app. It then compares the reloaded SaveData and the level select labels with the
 * values held before. The other test calls SaveData's setters directly to pin down its rules. It
 * then saves and reads a new instance to see what was written.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.calnovik.gravityescape.persistence.SaveData;

/** Job 16: a won level's progress is there after the app restarts; the save file's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ProgressRestartTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aWinSurvivesARestart() {
        Play.toLevelSelect(driver.start("us"));
        Play.start(driver, "1 First pull");
        Play.holdArrow(driver, 0, 300);
        driver.frames(400);
        // The points are read from the world's in-memory save right after the win.
        float points = Play.world().getSaveData().getProgress(0, 0);
        assertTrue(points > 0);

        driver.restart("us");
        Play.toLevelSelect(driver);
        SaveData saved = Play.world().getSaveData();
        // Delta 0: the reloaded value must be the same float.
        assertEquals(points, saved.getProgress(0, 0), 0f);
        assertEquals(1, saved.getChapters().get(0).getStars(0));
        assertFalse("level 2 open", ((Button) driver.find("LevelStartListener").get(1)).isDisabled());
        // The level button shows the points truncated to an int with a pt suffix; for example,
        // 1523.7 becomes 1523pt.
        assertTrue(driver.actors().contains((int) points + "pt"));
    }

    @Test
    public void saveRules() {
        Play.toLevelSelect(driver.start("us"));
        SaveData data = Play.world().getSaveData();
        // Progress on level 2 of chapter 0 does not open chapter 1; progress on level 3 below
        // does.
        data.setProgress(0, 2, 10f);
        assertFalse("the next chapter waits for the last level", data.isUnlocked(1, 0));
        data.setProgress(0, 3, 50f);
        // A lower value after 50 is ignored, just as one star after two is ignored.
        data.setProgress(0, 3, 20f);
        data.updateStars(0, 3, 2);
        data.updateStars(0, 3, 1);
        // Score and progress are set on chapter 1's level 2 without touching that chapter's
        // earlier levels.
        data.updateScore(1, 2, 2);
        data.setProgress(1, 2, 30f);
        assertEquals("points only rise", 50f, data.getProgress(0, 3), 0f);
        assertEquals("stars only rise", 2, data.getChapters().get(0).getStars(3));
        assertTrue("a chapter's last level opens the next chapter", data.isUnlocked(1, 0));
        // Chapter 1's level 1 stays locked while level 3 is open. Progress on level 2 therefore
        // unlocks the level after it, not the whole chapter.
        assertFalse(data.isUnlocked(1, 1));
        assertTrue(data.isUnlocked(1, 3));
        // The new SaveData below reads only what save() wrote here.
        data.save();

        SaveData loaded = new SaveData();
        assertEquals(50f, loaded.getProgress(0, 3), 0f);
        assertEquals(2, loaded.getChapters().get(0).getStars(3));
        assertEquals(30f, loaded.getProgress(1, 2), 0f);
        assertEquals(2, loaded.getChapters().get(1).getScore(2));
        // Level 0 was never set in this test, so it loads as 0.
        assertEquals(0f, loaded.getProgress(0, 0), 0f);
    }
}
