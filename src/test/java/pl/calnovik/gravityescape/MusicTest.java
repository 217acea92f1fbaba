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
    private Driver driver;

    @After
    public void stop() {
        driver.stop();
    }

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
        assertEquals("none", driver.music());
        playFirstLevel();
        assertTrue(driver.sounds().contains("sounds/click.mp3 0.1"));
        driver.frames(90);
        assertTrue(driver.music(), driver.music().matches(
                "music/calm/calm-placeholder.mp3 playing 0.5, title \"calm-placeholder\" (0.9\\d*|1.0)"));
        driver.motion("down", 640, 690);
        driver.frames(120);
        assertTrue(driver.sounds().toString(), driver.sounds().contains("sounds/gravity-point-active.wav 0.048000026"));
        driver.motion("up", 640, 690);
        driver.key(4);
        driver.frames(30);
        driver.tap("QuitListener");
        assertTrue(driver.until("MainMenuScreen", 100));
        driver.frames(90);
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
        driver.motion("down", 688, 290);
        driver.frames(90);
        assertTrue(driver.music(), driver.music().startsWith("music/calm/calm-placeholder.mp3 playing 0.5"));
        driver.motion("move", 1000, 290);
        driver.frames(10);
        assertTrue(driver.music(), driver.music().startsWith("music/calm/calm-placeholder.mp3 playing 0.96"));
        driver.motion("up", 1000, 290);
        driver.frames(90);
        assertTrue(driver.music(), driver.music().startsWith("music/calm/calm-placeholder.mp3 stopped"));
        driver.motion("down", 688, 354);
        driver.motion("move", 420, 354);
        driver.motion("up", 420, 354);
        driver.tap("Back");
        assertTrue(driver.until("MainMenuScreen", 100));
        float music = Gdx.app.getPreferences("Options").b("musicVol");
        float sounds = Gdx.app.getPreferences("Options").b("soundsVol");
        assertEquals(0.96f, music, 0.001f);
        assertEquals(0.1f, sounds, 0.001f);

        driver.restart("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(30);
        playFirstLevel();
        assertTrue(driver.sounds().toString(), driver.sounds().contains("sounds/click.mp3 " + sounds * 0.2f));
        driver.frames(120);
        assertTrue(driver.music(), driver.music().startsWith("music/calm/calm-placeholder.mp3 playing " + music));
    }
}
