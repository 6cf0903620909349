/*
 * Checks how the rock layers of both stage backgrounds move. Each background is drawn 700 times
 * into a mock Batch. The test then reads back, in order, every y that each rock texture was drawn
 * at and compares it to a sine bob recomputed step by step.
 */
package com.renvabex.doors_worlds.scenes.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.renvabex.doors_worlds.Headless;
import com.renvabex.doors_worlds.managers.ResourcesManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class BackgroundsTest {

    /**
     * 700 frames let even the slowest step, 0.01, reach 2π (after about 629 frames), so every rock
     * wraps at least once.
     */
    private static final int FRAMES = 700;

    @BeforeClass
    public static void startGdx() {
        Headless.start();
    }

    /** Each rock, for both stages: x and y offsets, amplitude and phase step per frame. */
    @Test
    public void rocksBobOnSinesThatWrapAtTwoPi() {
        checkRocks(new com.renvabex.doors_worlds.scenes.stages.stage04.entities.Background(), "stage04",
                new double[][]{{100, 510, 6, 0.03}, {300, 516, 9, 0.01}, {230, 10, 3, 0.05}, {5, 10, 2, 0.03}});
        checkRocks(new com.renvabex.doors_worlds.scenes.stages.stage05.entities.Background(), "stage05",
                new double[][]{{80, 450, 6, 0.03}, {100, 476, 9, 0.01}, {250, 5, 3, 0.05}, {8, 50, 2, 0.03}});
    }

    private static void checkRocks(Actor background, String stage, double[][] rocks) {
        // Offset (20, 160) is added to every expected x and y, so a draw that ignores the actor's
        // own position fails.
        background.setPosition(20, 160);
        Batch batch = mock(Batch.class);
        for (int i = 0; i < FRAMES; i++) {
            background.draw(batch, 1);
        }

        for (int r = 0; r < rocks.length; r++) {
            // eq() matches only if the background drew the very texture ResourcesManager holds for
            // this path.
            Texture rock = (Texture) ResourcesManager.getInstance()
                    .get("gfx/stages/" + stage + "/rock" + (r + 1) + ".png");
            ArgumentCaptor<Float> ys = ArgumentCaptor.forClass(Float.class);
            // Each rock must be drawn exactly once per frame, always at x = 20 plus its offset;
            // the captor gathers its 700 y values in draw order.
            verify(batch, times(FRAMES)).draw(eq(rock), eq(20 + (float) rocks[r][0]), ys.capture());
            float phase = 0;
            boolean wrapped = false;
            // The expected phase starts at 0, grows by the step each frame, and resets to exactly
            // 0, not to phase minus 2π, once it reaches 2π. Example: with step 0.05, 125 steps
            // give 6.25 and 126 give about 6.30 ≥ 6.2832, so the reset comes there.
            for (int i = 0; i < FRAMES; i++) {
                float y = 160 + (float) rocks[r][1] + MathUtils.sin(phase) * (float) rocks[r][2];
                assertEquals(stage + " rock" + (r + 1) + " frame " + i, y, ys.getAllValues().get(i), 0.001F);
                phase = (float) (phase + rocks[r][3]);
                if (phase >= MathUtils.PI2) {
                    phase = 0;
                    wrapped = true;
                }
            }
            // Fails if no wrap happened in the run, which would leave the reset unchecked.
            assertTrue(wrapped);
        }
    }
}
