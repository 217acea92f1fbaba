/*
 * Plays the first level end to end through the UI and checks both outcomes against the saved data.
 * The win test holds the first HUD arrow and waits for the win texts. It then reads a fresh
 * SaveData for the stored points, stars, score and unlock. The loss test only runs frames until no
 * ball remains. Play.level() is valid only after Play.start has reached GameScreen.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.calnovik.gravityescape.entities.Level;
import pl.calnovik.gravityescape.persistence.SaveData;

/** Job 5: a level from level select, played from its map file to a win (saved, next unlocked) or a loss. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PlayLevelTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void holdingTheArrowWinsTheFirstLevel() {
        Play.toLevelSelect(driver.start("us"));
        List<Actor> levels = driver.find("LevelStartListener");
        // The first chapter has four level buttons, and on a fresh install only the first is
        // enabled.
        assertEquals(4, levels.size());
        assertFalse(((Button) levels.get(0)).isDisabled());
        assertTrue("only the first level is open at first", ((Button) levels.get(3)).isDisabled());
        Play.start(driver, "1 First pull");

        // The level's title must be among the HUD labels.
        assertTrue(Play.labels().contains("First pull"));
        Level level = Play.level();
        // These counts come from the first level's map: world 0 and one entity of each kind.
        assertEquals(0, level.getWorld());
        assertEquals(1, level.getBalls().size());
        assertEquals(1, level.getAttractors().size());
        assertEquals(1, level.getExits().size());
        assertEquals(1, level.getGoals().size());
        assertEquals(1, level.getHazards().size());
        assertEquals(1, level.getTriggers().size());
        // The ball's x is sampled, 30 frames run, and x must have grown, so the physics steps
        // before any input.
        float x = level.getBalls().get(0).getBody().getPosition().x;
        driver.frames(30);
        assertTrue("the ball moves", level.getBalls().get(0).getBody().getPosition().x > x);

        // Holding arrow 0 for 300 frames and then running 400 more is enough for the ball to reach
        // the exit on this level.
        Play.holdArrow(driver, 0, 300);
        driver.frames(400);
        List<String> seen = driver.actors();
        assertTrue(seen.toString(), seen.contains("Escaped!"));
        // The score lines show one ball out for 1000 and one bonus for 500, and the saved progress
        // checked below must exceed their sum of 1500.
        assertTrue("one ball out, the bonus taken", seen.contains("1000 x 1") && seen.contains("500 x 1"));
        assertTrue(level.getGoals().isEmpty());

        // A new SaveData reads what was persisted, not the world's in-memory copy.
        SaveData saved = new SaveData();
        assertTrue(saved.getProgress(0, 0) > 1500);
        assertEquals(1, saved.getChapters().get(0).getStars(0));
        assertEquals(1, saved.getChapters().get(0).getScore(0));
        assertTrue(saved.isUnlocked(0, 1));
        // Only the next level unlocks, not the one after it.
        assertFalse(saved.isUnlocked(0, 2));
    }

    @Test
    public void aBallLeftAloneIsLostAndTheLevelFails() {
        Play.toLevelSelect(driver.start("us"));
        Play.start(driver, "1 First pull");
        // With no input, 3300 frames are enough for the only ball to be lost.
        driver.frames(3300);
        assertTrue(Play.level().getBalls().isEmpty());
        List<String> seen = driver.actors();
        assertTrue(seen.toString(), seen.contains("Paused") && seen.contains("RetryListener"));
        assertFalse(seen.contains("Escaped!"));
        // A failed level stores no progress, so the points stay 0.
        assertEquals(0f, new SaveData().getProgress(0, 0), 0f);
    }
}
