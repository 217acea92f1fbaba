/*
 * Runs the game headless under Robolectric as a JUnit test, in one of two modes. With no script it
 * is a smoke test that waits for the main menu and checks that every menu listener is present.
 * Otherwise it reads the file named by launch.script line by line and hands each line to
 * Driver.command. A line the driver rejects is only reported through Driver.say, so an unknown
 * command does not end the run.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How a person runs the game: mvn -q test -Dtest=Launch -Dlaunch.script=FILE [-Dlaunch.country=pl].
 * With no script it starts the game and runs it to the main menu (job 1's test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class Launch {

    @Test
    public void run() throws Exception {
        // -Dlaunch.mapEditor=true turns on the map editor (GameSettings.MAP_EDITOR) for this run.
        GameSettings.MAP_EDITOR = Boolean.getBoolean("launch.mapEditor");
        // start returns the driver itself, and the country defaults to us when launch.country is
        // unset.
        Driver driver = new Driver().start(System.getProperty("launch.country", "us"));
        String script = System.getProperty("launch.script");
        if (script == null || script.isEmpty()) {
            assertTrue(driver.until("MainMenuScreen", 2000));
            // The extra 120 frames run before the visible actors are printed and the listeners are
            // looked up.
            driver.frames(120);
            Driver.say("visible: " + driver.actors());
            // Each listener name is also the assert message, so a missing button shows up by name.
            for (String button : new String[] {"PlayClickListener", "PlayBallsListener", "RandomLevelListener",
                    "OptionsListener", "AchievementsListener", "ExitListener", "ShareFacebookListener",
                    "ShareTwitterListener", "ShareGoogleListener", "RemoveAdsListener"})
                assertTrue(button, !driver.find(button).isEmpty());
        } else {
            for (String line : Files.readAllLines(Paths.get(script)))
                if (!driver.command(line))
                    Driver.say("unknown command: " + line);
        }
        // The class has no @After, so this call is the only place the driver is stopped in either
        // mode.
        driver.stop();
    }
}
