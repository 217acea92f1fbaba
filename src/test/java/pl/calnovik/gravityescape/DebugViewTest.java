/*
 * Toggles the debug view twice on the menus and twice inside a level, reading the switches through
 * Driver.debugState after each press. On the menus only the stage debug lines and debugEnabled
 * change, and that state carries from the main menu to level select. In a level, the key turns on
 * the lines of both stages, the debug flags, the overlay and its font; the profiler's render timer
 * counts only while they are on.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 17: key D on the menus and GameInput's debug key in a level toggle the debug view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class DebugViewTest {

    private Driver driver;

    @After
    public void stop() {
        driver.stop();
        // These switches are static, so they are reset here to keep them from carrying into the
        // next test.
        GameSettings.debugEnabled = GameSettings.debug = GameSettings.debugDraw = false;
    }

    @Test
    public void keyDOnMenusAndDebugKeyInLevelToggleDebugView() {
        driver = new Driver().start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(60);
        driver.key(32);
        assertTrue(driver.debugState(), driver.debugState().startsWith("debugEnabled=true stages=D "));
        driver.tap("PlayClickListener");
        assertTrue(driver.until("LevelSelectScreen", 600));
        assertTrue(driver.debugState(), driver.debugState().startsWith("debugEnabled=true stages=D "));
        driver.key(32);
        assertTrue(driver.debugState(), driver.debugState().startsWith("debugEnabled=false stages=- "));

        driver.frames(30);
        driver.tap("1 First pull");
        assertTrue(driver.until("GameScreen", 2000));
        driver.frames(10);
        // No render timing happens before the overlay is on.
        assertEquals(0, driver.timerUpdates("render"));
        driver.key(82);
        driver.frames(10);
        assertTrue(driver.debugState(), driver.debugState()
                .startsWith("debugEnabled=false stages=DD debug=true debugDraw=true overlay=true font=true "));
        int updates = driver.timerUpdates("render");
        assertTrue(updates >= 10);
        driver.key(82);
        driver.frames(10);
        assertTrue(driver.debugState(), driver.debugState()
                .startsWith("debugEnabled=false stages=-- debug=false debugDraw=false overlay=false "));
        // The unchanged count shows that the timer stopped once the overlay was off.
        assertEquals(updates, driver.timerUpdates("render"));
    }
}
