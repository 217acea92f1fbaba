/*
 * Drags both volume sliders of the options screen and plays the click sound, then goes back to the
 * menu. The new values are then checked in three places: the live music and sound services, read
 * by reflection through Driver.field; the "Options" shared preferences; and, after a restart, the
 * new services, sliders, frame limiter and click-sound checkbox. openOptions must follow every
 * start, because it waits for the main menu and taps through to the options screen.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.calnovik.gravityescape.Driver;
import pl.calnovik.gravityescape.engine.Services;

/** Job 10: the options' volumes and frame limiter are kept, applied, and read again at the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class OptionsTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    private void openOptions() {
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(120);
        assertTrue(driver.tap("OptionsListener"));
        assertTrue(driver.until("OptionsScreen", 100));
        driver.frames(30);
    }

    @Test
    public void volumesAndLimiterAreKeptAppliedAndReadAgain() throws Exception {
        driver.start("us");
        openOptions();
        // Each bounds array is used with x in [0] and [2] and y in [1] and [3]. The first match is
        // treated as the music slider and the second as the sound slider.
        float[] music = driver.where("OptionsInputListener").get(0);
        float[] sound = driver.where("OptionsInputListener").get(1);
        float y = (music[1] + music[3]) / 2, y2 = (sound[1] + sound[3]) / 2;
        // Each knob is dragged from its slider's middle along its own row, music to 20% of the
        // width and sound to 90%; bounds 100..600, for example, give a drag from 350 to 200.
        driver.drag((music[0] + music[2]) / 2, y, music[0] + (music[2] - music[0]) * 0.2f, y);
        driver.drag((sound[0] + sound[2]) / 2, y2, sound[0] + (sound[2] - sound[0]) * 0.9f, y2);
        float musicVol = (Float) Driver.field(Services.getMusic(), "volume");
        float soundsVol = (Float) Driver.field(Services.getSounds(), "soundVolume");
        // The checks are loose bounds around 0.2 and 0.9, not exact values, so the knob need not
        // land on an exact position.
        assertTrue(musicVol < 0.3f && soundsVol > 0.8f);
        driver.tap("ClickSoundListener");
        driver.frames(5);
        // The Sound stub keeps every started instance until it is stopped, so the click can still
        // be inspected after these frames and Back.
        driver.tap("Back");
        Sound click = Services.getGameServices().getAssetManager().get("sounds/click.mp3", Sound.class);
        // The click must play at 0.2 times the sound volume; a sound volume of 0.9, for example,
        // must give 0.18, within 1e-6. If several instances were started, an arbitrary one is
        // taken.
        assertEquals("click at the new volume", 0.2f * soundsVol, click.getPlaying().values().iterator().next().volume, 1e-6);
        assertTrue(driver.until("MainMenuScreen", 100));

        SharedPreferences saved = driver.activity.getSharedPreferences("Options", Context.MODE_PRIVATE);
        // The defaults true and -1 make a missing key fail these assertions rather than pass by
        // chance.
        assertFalse(saved.getBoolean("fpsLimiterOn", true));
        assertEquals(musicVol, saved.getFloat("musicVol", -1), 0);
        assertEquals(soundsVol, saved.getFloat("soundsVol", -1), 0);

        // The old music object is kept so the check below can show that the restart built new
        // services rather than reusing the previous ones.
        Object oldMusic = Services.getMusic();
        driver.restart("us");
        openOptions();
        assertTrue(oldMusic != Services.getMusic());
        assertEquals(musicVol, (Float) Driver.field(Services.getMusic(), "volume"), 0);
        assertEquals(soundsVol, (Float) Driver.field(Services.getSounds(), "soundVolume"), 0);
        // The sliders, limiter and checkbox of the new screen must show the saved values, so those
        // values are read back from storage at start.
        OptionsScreen options = (OptionsScreen) driver.currentScreen();
        assertEquals(musicVol, options.musicSlider.getValue(), 0);
        assertEquals(soundsVol, options.soundSlider.getValue(), 0);
        assertFalse("limiter off", (Boolean) Driver.field(options.getFpsLimiter(), "enabled"));
        assertFalse(((CheckBox) driver.find("ClickSoundListener").get(0)).isChecked());
    }
}
