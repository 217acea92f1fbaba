/*
 * Checks the random level in two ways. The first test drives the UI: the random button does
 * nothing until chapter 0 is marked complete and the app restarts. After that, it starts a
 * generated level whose summary and gravity sound are checked. The second test calls loadMap(-1,
 * -1, false) ten times and checks the count of each entity kind. It also checks that every body
 * maps inside the 1280 by 720 screen. It ends with LevelRegistry's rules for the level that
 * follows.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.physics.box2d.Body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.Bonus;
import pl.calnovik.gravityescape.entities.Debris;
import pl.calnovik.gravityescape.entities.Exit;
import pl.calnovik.gravityescape.entities.Level;
import pl.calnovik.gravityescape.entity2.UserEntity;
import pl.calnovik.gravityescape.gravitypoint.GravityPoint;
import pl.calnovik.gravityescape.gravitypoint.StaticGravityPoint;
import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.utils.LevelRegistry;

/** Job 8: the random level, disabled until chapter 0 is completed, then a generated level played like any other. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RandomLevelTest {
    /**
     * Set by each test; stop() uses it.
     */
    private Driver driver;

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void randomLevelOpensOnceChapterZeroIsCompleted() {
        driver = new Driver().start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(120);
        driver.tap("RandomLevelListener");
        driver.frames(60);
        // The screen is still the main menu, so the tap was ignored while chapter 0 is incomplete.
        assertEquals("MainMenuScreen", driver.screen);

        // Chapter 0 is marked complete and the app restarts before the button is tried again.
        driver.complete(0);
        driver.restart("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(120);
        driver.tap("RandomLevelListener");
        assertTrue(driver.until("GameScreen", 2000));
        // read before the world steps: a generated ball may be lost at once where a spawn point falls back
        String played = driver.played();
        // The summary starts with the ids -1 and -1. Gravity points here include static ones, so
        // 1-2 plus 0-3 gives the allowed range of 1 to 5.
        assertTrue(played, played.matches("-1--1, [123] balls, 1 exits, [1-5] gravity points"));
        driver.frames(60);
        // its first gravity arrow pulls like any level's: the point's loop sounds while it is held
        driver.motion("down", 100, 690);
        driver.frames(60);
        assertTrue(driver.sounds().toString(), driver.sounds().toString().contains("gravity-point-active.wav"));
        driver.motion("up", 100, 690);
    }

    /** Generated levels: 1-3 balls, one exit, 1-2 gravity and 0-3 static points, 2-5 bonuses, 0-3 debris, all on screen; after one comes another. */
    @Test
    public void generatedLevelsFollowTheirRules() {
        driver = new Driver().start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        GameScreen2 world = Services.getGameServices().getGameWorld();
        for (int i = 0; i < 10; i++) {
            // Each call generates a new level in the same world, which is why the level field is
            // read again on every pass.
            world.loadMap(-1, -1, false);
            Level level = (Level) Driver.field(world, "level");
            int points = 0;
            // Static points are counted apart. The others must number 1 or 2, and the static
            // remainder at most 3.
            for (GravityPoint point : level.getAttractors())
                points += point instanceof StaticGravityPoint ? 0 : 1;
            assertTrue(level.getBalls().size() >= 1 && level.getBalls().size() <= 3);
            assertEquals(1, level.getExits().size());
            assertTrue(points >= 1 && points <= 2 && level.getAttractors().size() - points <= 3);
            assertTrue(level.getGoals().size() >= 2 && level.getGoals().size() <= 5);
            // Debris may be absent, so only the upper bound of 3 is checked.
            assertTrue(level.getHazards().size() <= 3);
            List<Body> bodies = new ArrayList<>();
            for (UserEntity each : level.getBalls()) bodies.add(each.getBody());
            for (Exit each : level.getExits()) bodies.add(each.getBody());
            for (GravityPoint each : level.getAttractors()) bodies.add(each.getBody());
            for (Bonus each : level.getGoals()) bodies.add(each.getBody());
            for (Debris each : level.getHazards()) bodies.add(each.getBody());
            for (Body body : bodies) {
                // Bodies are in world units. The camera maps each position to screen pixels, which
                // must lie within 0 to 1280 and 0 to 720, edges included.
                Vector2 screen = Services.getCamera().worldToScreen(body.getPosition());
                assertTrue(screen.toString(), screen.x >= 0 && screen.x <= 1280 && screen.y >= 0 && screen.y <= 720);
            }
        }
        // A random level is followed by another random one, chapter 0's level 3 by chapter 1's
        // first, and chapter 1's level 3 by a random level.
        assertEquals(new LevelData(-1, -1), LevelRegistry.nextLevel(-1, -1));
        assertEquals(new LevelData(1, 0), LevelRegistry.nextLevel(0, 3));
        assertEquals(new LevelData(-1, -1), LevelRegistry.nextLevel(1, 3));
    }
}
