/*
 * Tests the map editor under Robolectric at two levels. End to end, it seeds a saved map in local
 * storage and opens level one through the edit-maps checkbox. It spawns one entity of each kind
 * with a touch plus a key, edits and deletes some, then saves, reloads and compares the XML. At
 * the input layer, it checks that GameInput posts edit messages only while GameSettings.MAP_EDITOR
 * is set. That flag is static and shared by both tests, so @After resets it.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.math.Vector2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.calnovik.gravityescape.core.events.EventListener;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.Level;
import pl.calnovik.gravityescape.entity.PlayerEntity;
import pl.calnovik.gravityescape.entity.PulsingBody;
import pl.calnovik.gravityescape.gravitypoint.GravityPoint;
import pl.calnovik.gravityescape.persistence.MapFile;

/** Job 18: the map editor, with GameSettings.MAP_EDITOR on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MapEditorTest {

    /**
     * This is the local-storage path of the world 0, level 0 map, which the test first overwrites
     * and later reads back after S saves.
     */
    private static final String MAP = "maps/map-0-0";
    /**
     * The pattern matches integers and decimals with an optional minus sign, so assertSameMap can
     * mask or compare every number in the XML.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
    private Driver driver;

    @After
    public void stop() {
        driver.stop();
        // The flag is static, so if it stayed on, GameInput would keep handling edit keys in later
        // tests.
        GameSettings.MAP_EDITOR = false;
    }

    /**
     * The method goes main menu, Play, level select, the edit-maps checkbox and then level one by
     * its label, waiting up to 2000 or 600 in Driver.until.
     */
    private void openFirstLevelToEdit() {
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(60);
        driver.tap("PlayClickListener");
        assertTrue(driver.until("LevelSelectScreen", 600));
        driver.frames(30);
        assertTrue(driver.tap("BallsRefreshListener")); // the edit-maps checkbox
        driver.frames(5);
        driver.tap("1 First pull");
        assertTrue(driver.until("GameScreen", 2000));
    }

    @Test
    public void editKeysSpawnEditDeleteAndSaveAMapThatLoadsAgain() {
        GameSettings.MAP_EDITOR = true;
        driver = new Driver().start("us");
        // a map saved earlier, with only a wall, out of the way
        Gdx.files.local(MAP).writeString("<root version=\"1.0\"><wall locx=\"150.0\" locy=\"150.0\" width=\"2.0\" height=\"2.0\""
                + " degree=\"0.0\"/></root>", false);
        openFirstLevelToEdit();
        // levelState shows edit mode plus a count per entity class; the seeded wall is not among
        // the counted classes, so the count starts empty.
        assertEquals("edit=true {}", driver.levelState());

        // U ball, G gravity point, C constant, O orbiting, P orbiting constant, B bonus, E exit, R debris
        int[][] spawns = {{200, 200, 49}, {400, 200, 35}, {600, 200, 31}, {800, 200, 43}, {1000, 200, 44},
                {200, 500, 30}, {400, 500, 33}, {600, 500, 46}};
        // The touch comes first, then the key, so each new entity appears at the touched screen
        // point; later touches at 200,500, 400,200 and 600,200 select entities by those same
        // points.
        for (int[] spawn : spawns) {
            driver.touch(spawn[0], spawn[1]);
            driver.key(spawn[2]);
        }
        driver.frames(2);
        assertEquals("edit=true {ActivatableBody=1, ActivatableDensityBody=1, ActivatableShape=1, CenteredPulseBody=1,"
                + " DefaultCenteredBody=1, LineBody=1, PlayerEntity=1, PulsingBody=1}", driver.levelState());

        Level level = driver.level();
        driver.touch(200, 500); // selects the bonus; DEL deletes it
        driver.key(112);
        driver.frames(1);
        assertTrue(level.getGoals().isEmpty());

        // The ball flew off at a random speed and angle: touch it where it is now, and V takes its
        // launch force to nothing, so that it rests; then a held right arrow moves it, Q rotates, F adds force.
        PlayerEntity ball = (PlayerEntity) level.getBalls().get(0);
        // worldToScreen measures y from the bottom, while touch takes y from the top, so y is
        // flipped with the screen height.
        Vector2 at = Services.getCamera().worldToScreen(ball.getPosition());
        driver.touch(at.x, Gdx.graphics.getHeight() - at.y);
        while (ball.getForce() > 0)
            driver.key(50);
        float x = ball.getPosition().x, rotation = ball.getRotation(), force = ball.getForce();
        driver.keyAction(KeyEvent.ACTION_DOWN, 22);
        driver.frames(10);
        driver.keyAction(KeyEvent.ACTION_UP, 22);
        // Ten frames move the ball 0.16 each, for example x + 1.6, within 0.01.
        assertEquals(x + 10 * 0.16f, ball.getPosition().x, 0.01f);
        driver.key(45);
        // Q turns the ball by -15 degrees; from rotation 0, (0 - 15) % 360 is -15, because Java's
        // % keeps the sign of the left operand.
        assertEquals((rotation - 15) % 360, ball.getRotation(), 0.01f);
        driver.key(34);
        // F adds exactly 1 to the force that the V loop brought to zero or below.
        assertEquals(force + 1, ball.getForce(), 0.001f);

        PulsingBody constant = null;
        // The loop keeps the last PulsingBody among the attractors, and one constant point was
        // spawned.
        for (GravityPoint point : level.getAttractors())
            if (point instanceof PulsingBody)
                constant = (PulsingBody) point;
        float radius = constant.getRadius();
        driver.touch(400, 200); // the gravity point: N makes it the centre
        driver.key(42);
        driver.touch(600, 200); // the constant point: X raises its density, = scales it
        driver.key(52);
        driver.key(70);
        // After X the ratio must be 0.6, and = must add 0.1 to the radius; the saved XML is
        // checked for the same density below.
        assertEquals(0.6f, constant.getRatio(), 0.001f);
        assertEquals(radius + 0.1f, constant.getRadius(), 0.001f);

        driver.key(47); // S saves to local storage
        String saved = Gdx.files.local(MAP).readString();
        // The saved text must show the centre flag, density 0.6, a userentity element, no bonus
        // after the delete and the seeded wall still at 150.
        assertTrue(saved, saved.contains("central=\"true\"") && saved.contains("density=\"0.6\"")
                && saved.contains("<userentity") && !saved.contains("<bonus") && saved.contains("<wall locx=\"150"));

        // Back pauses and quit returns to the menu; opening the level to edit again then loads the
        // map that was just saved.
        driver.key(4);
        driver.frames(10);
        driver.tap("QuitListener");
        openFirstLevelToEdit();
        // MapFile turns the reloaded level back into XML so it can be compared with the saved
        // text.
        assertSameMap(saved, new MapFile(Level.mapName(0, 0), true).toXml(driver.level()));
    }

    /** Same elements and attributes; numbers equal within what a frame of physics moves them. */
    private static void assertSameMap(String expected, String actual) {
        // Every number is first masked with #, so the elements and attributes must match exactly.
        // The numbers are then compared in pairs within 0.5; for example, locx="150.0" against
        // locx="150.3" passes.
        assertEquals(NUMBER.matcher(expected).replaceAll("#"), NUMBER.matcher(actual).replaceAll("#"));
        Matcher e = NUMBER.matcher(expected), a = NUMBER.matcher(actual);
        while (e.find() && a.find())
            assertEquals(actual, Float.parseFloat(e.group()), Float.parseFloat(a.group()), 0.5f);
    }

    @Test
    public void editKeysArePostedOnlyWithMapEditorOn() {
        // MAP_EDITOR is still false here, so the first press of 49 is refused.
        driver = new Driver().start("us");
        List<String> posted = new ArrayList<>();
        EventListener listener = message -> posted.add(message.getType() + " " + message.getData());
        // The listener records the type and data of each message posted under the three edit tags,
        // in the order they are posted.
        Services.getMessageDispatcher().registerTagged(null, listener, GameInput.EDIT_KEY_SPAWN_USER, GameInput.EDIT_KEY_ROTATE,
                GameInput.EDIT_KEY_MOVE);
        GameInput input = new GameInput();
        assertFalse(input.handleKeyDown(49));
        GameSettings.MAP_EDITOR = true;
        assertTrue(input.handleKeyDown(49));
        assertTrue(input.handleKeyDown(45));
        // Key 53 is refused even with the editor on, so GameInput handles only some keys in edit
        // mode.
        assertFalse(input.handleKeyDown(53));
        // Across the left-arrow press, its release and two updates of 0.5, exactly one move
        // message is expected.
        assertTrue(input.handleKeyDown(21));
        input.update(0.5f);
        assertTrue(input.handleKeyUp(21));
        input.update(0.5f);
        // Spawn carries null data, and rotate carries -15, the same turn Q applies in the first
        // test.
        assertEquals(Arrays.asList("GameInputEditSpawnUser null", "GameInputEditRotate -15", "GameInputEditMove (-5.0,0.0)"),
                posted);
    }
}
