/*
 * Drives the whole app through Driver under Robolectric in a 1280x720 landscape configuration and
 * checks what the audio layer reports: the current music line and the list of sounds played with
 * their volumes. Each test assigns its own started Driver, and stop() shuts it down after the
 * test. The second test sets both volumes with the options sliders and reads them back from the
 * Options preferences. It then restarts the app and checks that the played volumes are built from
 * those stored values.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: music and sounds at the set volumes ("Options" musicVol and soundsVol, 0.5 at first). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MusicTest {
    /**
     * Assigned by each test with a freshly started Driver; stop() relies on it being set.
     */
    private Driver driver;

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Shared route into level 1. It taps Play, waits for level select with a limit of 200, and
     * lets 30 frames pass before tapping. It then starts the level by its button text and waits
     * for GameScreen with a limit of 600.
     */
    private void playFirstLevel() {
        driver.tap("PlayClickListener");
        assertTrue(driver.until("LevelSelectScreen", 200));
        driver.frames(30);
        driver.tap("1 First pull");
        assertTrue(driver.until("GameScreen", 600));
    }

    /** The menu is silent; a level plays the calm playlist with its title; clicks and game sounds; quitting fades out. */
    @Test
    public void levelPlaysTheCalmPlaylistWithItsTitle() {
        driver = new Driver().start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(120);
        // After 120 menu frames no track is reported, so the menu itself starts no music.
        assertEquals("none", driver.music());
        playFirstLevel();
        // The click is logged at volume 0.1, which is the default sounds volume 0.5 times the 0.2
        // factor that the second test also checks.
        assertTrue(driver.sounds().contains("sounds/click.mp3 0.1"));
        driver.frames(90);
        // Ninety frames later the calm track plays at the default 0.5 music volume. The number
        // after the title must match 0.9 followed by any digits, or exactly 1.0.
        assertTrue(driver.music(), driver.music().matches(
                "music/calm/calm-placeholder.mp3 playing 0.5, title \"calm-placeholder\" (0.9\\d*|1.0)"));
        // A press near the bottom centre at x 640 holds a gravity control; after 120 frames its
        // active-point sound must appear with exactly the volume text shown.
        driver.motion("down", 640, 690);
        driver.frames(120);
        assertTrue(driver.sounds().toString(), driver.sounds().contains("sounds/gravity-point-active.wav 0.048000026"));
        driver.motion("up", 640, 690);
        // Key code 4 is Android's back key; after it and 30 frames the QuitListener actor can be
        // tapped.
        driver.key(4);
        driver.frames(30);
        driver.tap("QuitListener");
        assertTrue(driver.until("MainMenuScreen", 100));
        driver.frames(90);
        // After the quit and 90 frames, the same track is reported stopped with volume 0.0.
        assertTrue(driver.music(), driver.music().startsWith("music/calm/calm-placeholder.mp3 stopped 0.0"));
    }

    /** The options sliders preview the calm track and set both volumes, which are kept and applied after a restart. */
    @Test
    public void volumesSetInOptionsApply() {
        driver = new Driver().start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(60);
        driver.tap("OptionsListener");
        assertTrue(driver.until("OptionsScreen", 100));
        driver.frames(30);
        // where() gives each OptionsInputListener's rectangle as four floats: indices 0 and 2
        // bound x, and 1 and 3 bound y. The first is the music slider and the second the sounds
        // slider, as the preference checks below show.
        float[] m = driver.where("OptionsInputListener").get(0);
        float[] n = driver.where("OptionsInputListener").get(1);
        float y = (m[1] + m[3]) / 2, y2 = (n[1] + n[3]) / 2;
        // Pressing the music slider's centre starts a preview of the calm track at the stored 0.5.
        driver.motion("down", (m[0] + m[2]) / 2, y);
        driver.frames(90);
        assertTrue(driver.music(), driver.music().startsWith("music/calm/calm-placeholder.mp3 playing 0.5"));
        // Dragging to 96% of the slider's width raises the preview to a volume starting with 0.9.
        driver.motion("move", m[0] + (m[2] - m[0]) * 0.96f, y);
        driver.frames(10);
        assertTrue(driver.music(), driver.music().startsWith("music/calm/calm-placeholder.mp3 playing 0.9"));
        driver.motion("up", m[0] + (m[2] - m[0]) * 0.96f, y);
        driver.frames(90);
        // Releasing the slider ends the preview, so the track is stopped.
        assertTrue(driver.music(), driver.music().startsWith("music/calm/calm-placeholder.mp3 stopped"));
        // The sounds slider is pressed, moved to 10% of its width and released with no frames in
        // between. Only the stored value is checked afterwards.
        driver.motion("down", (n[0] + n[2]) / 2, y2);
        driver.motion("move", n[0] + (n[2] - n[0]) * 0.1f, y2);
        driver.motion("up", n[0] + (n[2] - n[0]) * 0.1f, y2);
        driver.tap("Back");
        assertTrue(driver.until("MainMenuScreen", 100));
        float music = Gdx.app.getPreferences("Options").getFloat("musicVol");
        float sounds = Gdx.app.getPreferences("Options").getFloat("soundsVol");
        assertTrue(music > 0.9f);
        // The stored sounds volume must be above 0 and below 0.2, consistent with the 10% drag
        // position.
        assertTrue(sounds > 0 && sounds < 0.2f);

        driver.restart("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(30);
        playFirstLevel();
        // After the restart the click must be logged at the stored sounds value times 0.2; for
        // example, 0.1 stored gives 0.02. The expected text comes from float concatenation, so the
        // float's exact text must match.
        assertTrue(driver.sounds().toString(), driver.sounds().contains("sounds/click.mp3 " + sounds * 0.2f));
        driver.frames(120);
        // The music line must begin with the exact stored music float, showing that the volume was
        // reloaded from preferences.
        assertTrue(driver.music(), driver.music().startsWith("music/calm/calm-placeholder.mp3 playing " + music));
    }
}
