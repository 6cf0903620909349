/*
 * Drives the stage04 and stage05 keypads in a bare 480x800 Stage by tapping their keys. A counter
 * shows when the success runnable runs. A wrong four-digit code must close the keypad without
 * running it. After a stray digit and the clear key, the right code must run it exactly once and
 * close the keypad.
 */
package com.renvabex.doors_worlds.scenes.stages;

import static com.renvabex.doors_worlds.Headless.act;
import static com.renvabex.doors_worlds.Headless.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.renvabex.doors_worlds.Headless;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.BeforeClass;
import org.junit.Test;

public class KeyboardsTest {

    /** The bottom-left corner of each digit key, 0 to 9, inside the keypad; the clear key is last. */
    private static final float[][] KEYS = {{35, 67}, {35, 298}, {113, 298}, {190, 298}, {35, 220},
            {113, 220}, {190, 220}, {35, 140}, {113, 140}, {190, 140}, {113, 67}};

    @BeforeClass
    public static void startGdx() {
        Headless.start();
    }

    @Test
    public void stage04KeyboardTakesItsCode() {
        AtomicInteger runs = new AtomicInteger();
        com.renvabex.doors_worlds.scenes.stages.stage04.entities.Keyboard keyboard =
                new com.renvabex.doors_worlds.scenes.stages.stage04.entities.Keyboard("4071", runs::incrementAndGet);
        enterCodes(keyboard, keyboard::show, "4071", runs);
    }

    @Test
    public void stage05KeyboardTakesItsCode() {
        AtomicInteger runs = new AtomicInteger();
        com.renvabex.doors_worlds.scenes.stages.stage05.entities.Keyboard keyboard =
                new com.renvabex.doors_worlds.scenes.stages.stage05.entities.Keyboard("9258", runs::incrementAndGet);
        enterCodes(keyboard, keyboard::show, "9258", runs);
    }

    /** A wrong code closes the keypad; after a digit and the clear key, the right code runs once. */
    private static void enterCodes(Group keyboard, Runnable show, String code, AtomicInteger runs) {
        Stage scene = new Stage(new FitViewport(480.0F, 800.0F));
        // Sets the screen size to 480x800 and centres the camera, so a screen pixel maps to one
        // stage unit and the Headless taps land where intended.
        scene.getViewport().update(480, 800, true);
        keyboard.setVisible(false);
        scene.addActor(keyboard);

        // show() runs before each attempt, and 30 frames pass so its actions finish before any key
        // is tapped.
        show.run();
        act(scene, 30);
        // 3636 differs from both 4071 and 9258 in every place.
        press(scene, keyboard, "3636");
        act(scene, 30);
        assertEquals(0, runs.get());
        assertFalse(keyboard.isVisible());

        show.run();
        act(scene, 30);
        // The digit and the clear key must leave the entry empty; otherwise 6 followed by the code
        // would not match.
        press(scene, keyboard, "6");
        tapKey(scene, keyboard, KEYS[10]);
        press(scene, keyboard, code);
        act(scene, 30);
        assertEquals(1, runs.get());
        assertFalse(keyboard.isVisible());
    }

    private static void press(Stage scene, Group keyboard, String digits) {
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns the character into its key index, so '7' taps KEYS[7].
            tapKey(scene, keyboard, KEYS[digit - '0']);
        }
    }

    private static void tapKey(Stage scene, Group keyboard, float[] key) {
        // Taps 31 units in from the key's bottom-left corner on both axes, shifted by the
        // keyboard's own position in the stage.
        tap(scene, keyboard.getX() + key[0] + 31, keyboard.getY() + key[1] + 31);
    }
}
