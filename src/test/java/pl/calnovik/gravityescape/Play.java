/*
 * Static helpers that the level tests call with their own Driver: reaching level select, starting
 * a level by its button text, and reading the running level and its HUD. The level and the HUD
 * labels are read through Driver.field on fields of the world taken from Services. They are only
 * meaningful after a GameScreen has loaded a level.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.scenes.scene2d.Actor;

import static org.junit.Assert.assertTrue;

import java.util.List;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.Level;
import pl.calnovik.gravityescape.utils.FadingLabel;

/** What the level tests share: the way to a level, the level played now and its HUD. */
class Play {

    /**
     * Expects the main menu within 2000, waits 60 frames, taps Play and expects level select
     * within 600, then lets 60 more frames pass. Callers pass driver.start's return value, so the
     * app is already starting.
     */
    static void toLevelSelect(Driver driver) {
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(60);
        driver.tap("PlayClickListener");
        assertTrue(driver.until("LevelSelectScreen", 600));
        driver.frames(60);
    }

    /** Taps a level button on level select by its text and waits for the level's first frames. */
    static void start(Driver driver, String button) {
        assertTrue(driver.tap(button));
        assertTrue(driver.until("GameScreen", 600));
        driver.frames(5);
    }

    /**
     * The game world held by the global services; level() and labels() both read from it.
     */
    static GameScreen2 world() {
        return Services.getGameServices().getGameWorld();
    }

    static Level level() {
        return (Level) Driver.field(world(), "level");
    }

    /** Holds the gravity arrow that is index-th among the HUD's buttons (arrows come first). */
    static void holdArrow(Driver driver, int index, int frames) {
        // Takes the index-th ButtonClickListener actor and converts its centre from local to stage
        // to screen coordinates before holding there. The hold therefore lands wherever the HUD
        // laid out the arrow.
        Actor arrow = driver.find("ButtonClickListener").get(index);
        Vector2 point = arrow.getStage().stageToScreenCoordinates(
                arrow.localToStageCoordinates(new Vector2(arrow.getWidth() / 2, arrow.getHeight() / 2)));
        driver.hold(point.x, point.y, frames);
    }

    /** The texts of the HUD's fading labels (the level title). */
    @SuppressWarnings("unchecked")
    static String labels() {
        StringBuilder texts = new StringBuilder();
        // Each label's text is followed by a newline, so callers test the result with contains
        // rather than equality.
        for (FadingLabel label : (List<FadingLabel>) Driver.field(Driver.field(world().getHud(), "hudPresenter"), "labels"))
            texts.append(label.getText()).append('\n');
        return texts.toString();
    }
}
