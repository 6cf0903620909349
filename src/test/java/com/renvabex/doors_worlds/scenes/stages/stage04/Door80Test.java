/*
 * Plays level 80 through the real SceneManager: from MainGame.create() and the doors list into the
 * level. Actors are found by position with hit(). The level is expected to open only after the
 * screwdriver is picked up and made active, all four locks are tapped off, and both walls are
 * dragged at once with two pointers. The exit then records level80 in Preferences and returns to
 * the list, where the number turns green. The second test checks each condition alone. It also
 * checks that lifting and replacing one finger doesn't lose the other wall's drag.
 */
package com.renvabex.doors_worlds.scenes.stages.stage04;

import static com.renvabex.doors_worlds.Headless.act;
import static com.renvabex.doors_worlds.Headless.tap;
import static com.renvabex.doors_worlds.Headless.touchDown;
import static com.renvabex.doors_worlds.Headless.touchDragged;
import static com.renvabex.doors_worlds.Headless.touchUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renvabex.doors_worlds.Headless;
import com.renvabex.doors_worlds.MainGame;
import com.renvabex.doors_worlds.entities.NextLevel;
import com.renvabex.doors_worlds.managers.SceneManager;
import com.renvabex.doors_worlds.scenes.DoorsListStageScene;
import org.junit.BeforeClass;
import org.junit.Test;

public class Door80Test {

    /** The centres of the four locks, in stage coordinates. */
    private static final float[][] LOCKS = {{195, 565}, {195, 465}, {270, 565}, {270, 465}};

    @BeforeClass
    public static void startGdx() {
        Headless.start();
    }

    @Test
    public void level80IsSolvedFromTheDoorsList() {
        // Clears saved progress first, so a green label can only come from this run.
        Preferences preferences = Gdx.app.getPreferences(NextLevel.PREFERENCES);
        preferences.clear();
        preferences.flush();
        new MainGame().create();
        // The doors list's first actor is the label for door 80.
        Label door = (Label) scene().getActors().first();
        assertEquals("80", door.getText().toString());
        // +10 puts the tap just inside the label's bottom-left corner.
        tap(scene(), door.getX() + 10, door.getY() + 10);

        Door80 level = (Door80) scene();
        // hit() with touchable true returns the actor a tap there would reach; it is kept so its
        // visibility can be checked later.
        Actor lock = level.hit(LOCKS[0][0], LOCKS[0][1], true);
        // Without the active screwdriver, a tap on the lock must leave it in place.
        tap(level, LOCKS[0][0], LOCKS[0][1]);
        act(level, 30);
        assertTrue(lock.isVisible());

        Actor doorLeft = level.hit(218, 500, true);
        Actor doorRight = level.hit(262, 500, true);
        pickUpScrewdriverAndRemoveLocks(level, 4);
        dragWalls(level, true);
        assertFalse(lock.isVisible());
        assertFalse(doorLeft.isVisible());
        assertFalse(doorRight.isVisible());
        // The root rotation must be back at 0 once the 100 frames after the drag have run.
        assertEquals(0, level.getRoot().getRotation(), 0);

        // The tap where the doors stood reaches the exit. SceneManager then makes a new doors
        // list, which reads the flushed preference and colours the label.
        tap(level, 240, 500);
        assertTrue(preferences.getBoolean("level80"));
        Stage doorsList = scene();
        assertTrue(doorsList instanceof DoorsListStageScene);
        assertEquals(Color.GREEN, doorsList.getActors().first().getColor());
    }

    @Test
    public void doorsStayShutUntilEveryLockIsOffAndBothWallsAreDragged() {
        // setScene disposes whichever scene is current, and skips this when there is none, so this
        // test runs the same with or without the other test first.
        SceneManager.getInstance().setScene(Door80.class);
        Door80 level = (Door80) scene();
        Actor doorLeft = level.hit(218, 500, true);
        Actor lastLock = level.hit(LOCKS[3][0], LOCKS[3][1], true);
        // Only three locks come off, so dragging both walls must not open the doors.
        pickUpScrewdriverAndRemoveLocks(level, 3);
        dragWalls(level, true);
        assertTrue(doorLeft.isVisible());

        // The screwdriver is still active, so the fourth lock comes off; the right wall alone must
        // still not open the doors.
        tap(level, LOCKS[3][0], LOCKS[3][1]);
        act(level, 30);
        assertFalse(lastLock.isVisible());
        dragWalls(level, false);
        assertTrue(doorLeft.isVisible());

        // Lifting the right finger while the left wall is still held keeps the left wall's drag.
        touchDown(level, 133, 520, 0);
        touchDown(level, 347, 600, 1);
        for (int step = 100; step <= 300; step += 100) {
            touchDragged(level, 133, 520 + step, 0);
        }
        // Pointer 1 lifts and comes down at the same spot while pointer 0 still holds the left
        // wall up; the right wall's new drag must combine with it.
        touchUp(level, 347, 600, 1);
        touchDown(level, 347, 600, 1);
        for (int step = 100; step <= 300; step += 100) {
            touchDragged(level, 347, 600 - step, 1);
        }
        // Pointer 0 is never lifted here, so the doors must open while it is still down.
        act(level, 100);
        assertFalse(doorLeft.isVisible());
    }

    private static Stage scene() {
        return SceneManager.getInstance().getScene();
    }

    private static void pickUpScrewdriverAndRemoveLocks(Door80 level, int locks) {
        // (115, 330) holds the screwdriver. (140, 50) lies inside the first inventory cell, which
        // spans x 100 to 180 and y 10 to 90. The picked-up entity takes no touches, so that tap
        // reaches the cell and makes it active.
        Actor screwdriver = level.hit(115, 330, true);
        tap(level, 115, 330);
        tap(level, 140, 50);
        assertSame(screwdriver, level.getInventory().getActiveCell().getEntity());
        for (int i = 0; i < locks; i++) {
            tap(level, LOCKS[i][0], LOCKS[i][1]);
        }
        act(level, 30);
    }

    /** Drags the left wall up (pointer 0) while the right wall goes down (pointer 1). */
    private static void dragWalls(Door80 level, boolean withLeftWall) {
        if (withLeftWall) {
            touchDown(level, 133, 520, 0);
        }
        touchDown(level, 347, 600, 1);
        // Three steps move the left wall 100 up and the right wall 100 down each, 300 in all. Both
        // pointers are lifted only afterwards, so the two drags overlap.
        for (int step = 100; step <= 300; step += 100) {
            if (withLeftWall) {
                touchDragged(level, 133, 520 + step, 0);
            }
            touchDragged(level, 347, 600 - step, 1);
        }
        touchUp(level, 133, 820, 0);
        touchUp(level, 347, 300, 1);
        act(level, 100);
    }
}
