/*
 * Checks level select against progress written before a restart. It covers each level button's
 * label, the Previous and Next buttons' state at both ends, that a locked level does not start,
 * and the signed-out toast of the leaderboard button. screen is read once as the LevelSelectScreen
 * instance. Its chapter index and buttons are read directly as the test moves between chapters.
 */
package pl.calnovik.gravityescape.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.calnovik.gravityescape.Driver;

/** Job 4: level select shows the saved progress per chapter, moves between chapters, scores, back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LevelSelectTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void savedProgressShowsPerChapter() {
        driver.start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        // Chapter 0, level 0 won with 12.5 points, its one bonus and its one ball out (data/chaptersUnlocks.txt).
        driver.progress(0, 0, 12.5f, 1, 1);
        // The progress is written first, then the app restarts before level select is opened.
        driver.restart("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(120);
        assertTrue(driver.tap("PlayClickListener"));
        assertTrue(driver.until("LevelSelectScreen", 100));
        driver.frames(30);

        LevelSelectScreen screen = (LevelSelectScreen) driver.currentScreen();
        // Each entry lists the title, open or locked, the points and two icon names. Only level 1
        // has both earned icons, and level 2 is open because level 1 was won.
        assertEquals("[1 First pull open 12.5pt bonus-ico ball-ue-ico, 2 Straight up open 0pt bonus-locked-ico "
                + "ball-locked-ue-ico, 3 Pick the right one locked 0pt bonus-locked-ico ball-locked-ue-ico, "
                + "4 Two at once locked 0pt bonus-locked-ico ball-locked-ue-ico]", driver.levels().toString());
        // On chapter 0, Previous is disabled and Next is enabled.
        assertTrue(screen.prevButton.isDisabled());
        assertFalse(screen.nextButton.isDisabled());
        driver.tap("4 Two at once");
        driver.frames(10);
        assertEquals("a locked level does not start", "LevelSelectScreen", driver.screen);

        driver.tap("Next");
        driver.frames(5);
        // After Next, an actor with the text 2 appears, and all four levels of that chapter show
        // locked with 0pt.
        assertFalse(driver.find("2").isEmpty());
        assertEquals(4, driver.levels().stream().filter(level -> level.contains(" locked 0pt")).count());
        assertTrue(screen.nextButton.isDisabled());
        assertFalse(screen.prevButton.isDisabled());
        // Next is disabled on the last chapter, so tapping it again leaves chapterIndex at 1.
        driver.tap("Next");
        driver.frames(5);
        assertEquals(1, screen.chapterIndex);

        driver.tap("LevelPreviewListener");
        driver.frames(5);
        // The newest toast must be the signed-out message, in its us locale text.
        assertEquals("You are not signed in to Play Games.", driver.toastTexts.get(driver.toastTexts.size() - 1));

        driver.tap("Previous");
        driver.frames(5);
        // Previous returns to chapter 0, where level 2 is still open.
        assertTrue(driver.levels().get(1).startsWith("2 Straight up open"));
        driver.tap("Back");
        assertTrue(driver.until("MainMenuScreen", 100));
    }
}
