/*
 * Sets up a level where two doors cover the exit and open only once four locks are removed and two
 * wall panels are dragged at the same time. Each lock is removed by clicking it while the
 * screwdriver is the active inventory item. The left wall must be dragged up and the right wall
 * down, both held together. The two drag listeners share the pressed flags and distances through
 * the scene's fields, and the opening check runs only inside the right wall's drag handler. When
 * the check passes, the doors narrow, a tilt actor is added, and its callback removes the doors
 * and makes the exit clickable.
 */
package com.renvabex.doors_worlds.scenes.stages.stage04;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.renvabex.doors_worlds.entities.Button;
import com.renvabex.doors_worlds.entities.Entity;
import com.renvabex.doors_worlds.entities.NextLevel;
import com.renvabex.doors_worlds.entities.Tilt;
import com.renvabex.doors_worlds.managers.ResourcesManager;
import com.renvabex.doors_worlds.scenes.DoorsListStageScene;
import com.renvabex.doors_worlds.scenes.stages.GameScene;
import com.renvabex.doors_worlds.scenes.stages.IGameScene;
import com.renvabex.doors_worlds.scenes.stages.stage04.entities.Background;

public class Door80 extends GameScene implements IGameScene {

    /**
     * Compared against the entity in the inventory's active cell, so only this item can remove the
     * locks.
     */
    private Entity screwdriver;
    private Button l1;
    private Button l2;
    private Button l3;
    private Button l4;
    private Button wallLeft;
    private Button wallRight;
    private Button doorLeft;
    private Button doorRight;
    private Tilt tilt;

    /**
     * Written by both drag listeners and read by the right one; each flag is true only between
     * touchDown and touchUp on its own wall.
     */
    private boolean isLeftPressed;
    private boolean isRightPressed;
    /**
     * Set once the doors start opening, so the tilt actor is added only once even while the drag
     * goes on.
     */
    private boolean isDoorOpened;
    private float distanceLeft;
    private float distanceRight;

    @Override
    public void create() {
        getInventory().setLevelIndex(80);

        // Sits exactly where the left door starts, hidden behind both doors, and stays untouchable
        // until the tilt callback enables it.
        final NextLevel nextLevel = new NextLevel((Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/nextLevel.png"), DoorsListStageScene.class, 80);
        nextLevel.setPosition(144.0F + 52.0F, 320.0F + 87.0F);
        nextLevel.setTouchable(Touchable.disabled);
        addActor(nextLevel);

        doorLeft = new Button((Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/door80DoorLeft.png"));
        doorLeft.setPosition(144.0F + 52.0F, 320.0F + 87.0F);
        addActor(doorLeft);

        doorRight = new Button((Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/door80DoorRight.png"));
        // The right door starts where the left door ends, so the two form one closed pair.
        doorRight.setPosition(144.0F + 52.0F + doorLeft.getWidth(), 320.0F + 87.0F);
        // Scaling about the right edge keeps that edge fixed, while the left door keeps its
        // default origin at its left edge; at scale 0.9 both shrink toward their outer sides and a
        // gap opens in the middle.
        doorRight.setOrigin(doorRight.getWidth(), 0);
        addActor(doorRight);

        // Added after the doors, so it draws over them; touch is disabled so it never takes input.
        Background background = new Background();
        background.setTouchable(Touchable.disabled);
        background.setPosition(0.0F, 60.0F + 100.0F);
        addActor(background);

        // One listener serves all four locks and hides whichever lock was clicked. It reads the
        // screwdriver field at click time, so the later assignment is in place by then. The null
        // check covers an empty selection.
        ClickListener l = new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getInventory().getActiveCell() != null &&
                        getInventory().getActiveCell().getEntity().equals(screwdriver)) {
                    Button b = (Button)event.getTarget();
                    b.hide(null);
                }
            }
        };

        isLeftPressed = false;
        isRightPressed = false;
        isDoorOpened = false;
        l1 = new Button((Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/door80Lock.png"));
        l1.addListener(l);
        l1.setPosition(120.0F + 60.0F, 450.0F + 100.0F);
        addActor(l1);
        l2 = new Button((Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/door80Lock.png"));
        l2.addListener(l);
        l2.setPosition(120.0F + 60.0F, 350.0F + 100.0F);
        addActor(l2);
        l3 = new Button((Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/door80Lock.png"));
        l3.addListener(l);
        // Mirroring about the centre flips the image in place instead of swinging it left of its
        // position.
        l3.setOrigin(l3.getWidth() / 2.0F, l3.getHeight() / 2.0F);
        l3.setScaleX(-1);
        l3.setPosition(195.0F + 60.0F, 450.0F + 100.0F);
        addActor(l3);
        l4 = new Button((Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/door80Lock.png"));
        l4.addListener(l);
        l4.setOrigin(l4.getWidth() / 2.0F, l4.getHeight() / 2.0F);
        l4.setScaleX(-1);
        l4.setPosition(195.0F + 60.0F, 350.0F + 100.0F);
        addActor(l4);

        screwdriver = new Entity((Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/door80Screwdriver.png"));
        screwdriver.setPosition(20.0F + 60.0F, 220.0F + 100.0F);
        addActor(screwdriver);

        wallLeft = new Button((Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/door80Wall.png"));
        wallLeft.setPosition(43.0F + 60.0F, 369.0F + 100.0F);
        // Each wall keeps its own start point and writes the shared pressed flag and distance.
        wallLeft.addListener(new DragListener(){

            private float startY;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                startY = y;
                isLeftPressed = true;
                distanceLeft = 0;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Adds the current offset from the start point, not the step since the last event,
                // so the total grows quickly. Example: with startY 10 and drag events at y 20 and
                // 30, the sum is 10 + 20 = 30.
                distanceLeft += y - startY;
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Releasing clears the progress, so both walls must be held together in one
                // gesture.
                isLeftPressed = false;
                distanceLeft = 0;
                super.touchUp(event, x, y, pointer, button);
            }
        });
        addActor(wallLeft);

        wallRight = new Button((Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/door80WallRight.png"));
        wallRight.setPosition(257.0F + 60.0F, 435.0F + 100.0F);
        wallRight.addListener(new DragListener(){

            private float startY;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                startY = y;
                isRightPressed = true;
                distanceRight = 0;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The sign is reversed from the left wall, so only a downward drag builds the
                // distance here.
                distanceRight += startY - y;

                // All conditions are tested only on right-wall drag events, so the final movement
                // must come from the right wall while the left one is still held. That needs both
                // distances of at least 500 and no lock still visible.
                if (!isDoorOpened && isRightPressed && isLeftPressed) {
                    if (distanceLeft >= 500 && distanceRight >= 500) {
                        if (!l1.isVisible() && !l2.isVisible() && !l3.isVisible() && !l4.isVisible()) {
                            isDoorOpened = true;
                            doorLeft.setScaleX(0.9F);
                            doorRight.setScaleX(0.9F);
                            addActor(tilt);
                        }
                    }
                }

                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isRightPressed = false;
                distanceRight = 0;
                super.touchUp(event, x, y, pointer, button);
            }
        });
        addActor(wallRight);

        // Created after the drag listener that uses it; that listener reads the field only during
        // a drag, which comes after create has returned.
        tilt = new Tilt(new float[]{-3, 3, -3, 3, -3, 3, -3, 3}, new Runnable() {
            @Override
            public void run() {
                doorLeft.hide(null);
                doorRight.hide(null);
                nextLevel.setTouchable(Touchable.enabled);
            }
        }, 10);
    }
}
