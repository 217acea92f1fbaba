/*
 * Drives the app under Robolectric through Driver on a 1280x720 landscape screen. From the main
 * menu it enters ball play and checks that two touches give two balls that are still counted 30
 * frames later. Back is then sent twice: the first must bring the menu back, where a touch adds no
 * ball, and the second must finish the activity. A restarted app then checks that the exit button
 * finishes it too.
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

/** Job 3: play with balls on the main menu's world, back, and leaving the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MainMenuBallsTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void ballsAreLaunchedUntilBackThenBackOrExitLeaves() {
        driver.start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(120);
        assertTrue(driver.tap("PlayBallsListener"));
        assertTrue("menu hidden", driver.find("PlayClickListener").isEmpty());
        driver.touch(100, 100);
        driver.touch(1000, 600);
        assertEquals(2, driver.balls());
        driver.frames(30);
        assertEquals("balls fly on", 2, driver.balls());

        // 4 is Android's KEYCODE_BACK.
        driver.key(4);
        assertFalse("menu back", driver.find("PlayClickListener").isEmpty());
        driver.touch(100, 100);
        assertEquals("no launch over the menu", 2, driver.balls());
        assertFalse(driver.activity.isFinishing());
        driver.key(4);
        // One frame runs before the check, so the game has had a frame to act on the key before
        // finishing is tested.
        driver.frames(1);
        assertTrue(driver.activity.isFinishing());

        // A fresh app is needed here because the first activity is already finishing.
        driver.restart("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(120);
        assertTrue(driver.tap("ExitListener"));
        driver.frames(1);
        assertTrue(driver.activity.isFinishing());
    }
}
