/*
 * Plays level one through a Driver under Robolectric, with one try, three back-and-retry rounds
 * and then two more tries. It then checks three things: the hint button's used count, how many
 * hint arrows the level shows, and the size of the HUD's effect list.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.calnovik.gravityescape.ui.controls.HintButton;

/** Job 7: after three failed tries the hint button shows the hint arrows and the finger, once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class HintTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theHintIsOfferedAfterThreeTriesAndCounted() {
        Play.toLevelSelect(driver.start("us"));
        Play.start(driver, "1 First pull");
        // The button is fetched once, before the retries, so the later asserts read the same
        // HintButton object after three level restarts.
        HintButton hint = Play.world().getHud().getHintButton();
        Play.holdArrow(driver, 1, 1);
        assertEquals("not offered on the first try", 0, hint.getHintsUsed());
        for (int i = 0; i < 3; i++) {
            // Key code 4 is Android's back key, which opens the pause dialog that holds the retry
            // button.
            driver.key(4);
            assertTrue(driver.tap("RetryListener"));
            assertTrue(driver.until("GameScreen", 600));
            driver.frames(5);
        }
        Play.holdArrow(driver, 1, 1);
        Play.holdArrow(driver, 1, 1);
        assertEquals("one hint for a level with one hint path", 1, hint.getHintsUsed());
        // Driver.field reads private fields by name, here the level's hint-arrow visibleCount and
        // the HUD's effects list.
        assertEquals(1, Driver.field(Play.level().getHintArrows(), "visibleCount"));
        assertEquals(1, ((List<?>) Driver.field(Play.world().getHud(), "effects")).size());
    }
}
