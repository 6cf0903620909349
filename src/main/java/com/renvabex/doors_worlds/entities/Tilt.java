package com.renvabex.doors_worlds.entities;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Shakes the whole scene once it is added to it: the root group turns about the screen's centre
 * to each angle in turn (degrees), taking the given number of act() calls for each. After the last
 * angle the rotation goes back to 0, the tilt removes itself and the end runnable runs.
 */
public class Tilt extends Actor {

    private float[] angles;
    private Runnable endRunnable;
    private int frames;
    private int angleIndex;
    private int frame;
    private float startAngle;

    public Tilt(float[] angles, Runnable endRunnable, int frames) {
        this.angles = angles;
        this.endRunnable = endRunnable;
        this.frames = frames;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        Group root = getStage().getRoot();
        root.setOrigin(getStage().getWidth() / 2.0F, getStage().getHeight() / 2.0F);

        frame++;
        root.setRotation(startAngle + (angles[angleIndex] - startAngle) * frame / frames);
        if (frame == frames) {
            startAngle = angles[angleIndex];
            angleIndex++;
            frame = 0;
        }

        if (angleIndex == angles.length) {
            root.setRotation(0);
            remove();
            endRunnable.run();
        }
    }
}
