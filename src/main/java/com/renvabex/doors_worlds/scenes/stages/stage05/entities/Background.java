/*
 * Draws a static backdrop and four rocks that bob up and down. Each rock has a phase field that
 * moves forward by a fixed step on every draw call and wraps after a full turn. A rock's vertical
 * offset is the sine of its phase times that rock's amplitude.
 */
package com.renvabex.doors_worlds.scenes.stages.stage05.entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.renvabex.doors_worlds.managers.ResourcesManager;

public class Background extends Actor {

    // Attributes
    private Texture background;
    private Texture rock1;
    private Texture rock2;
    private Texture rock3;
    private Texture rock4;
    /**
     * Phase angles in radians, starting at 0 so each rock begins at its resting height.
     */
    private float rock1Dy;
    private float rock2Dy;
    private float rock3Dy;
    private float rock4Dy;

    // Constructor
    public Background() {
        // Load the images
        background = (Texture)ResourcesManager.getInstance().get("gfx/stages/stage05/background.png");
        rock1 = (Texture)ResourcesManager.getInstance().get("gfx/stages/stage05/rock1.png");
        rock2 = (Texture)ResourcesManager.getInstance().get("gfx/stages/stage05/rock2.png");
        rock3 = (Texture)ResourcesManager.getInstance().get("gfx/stages/stage05/rock3.png");
        rock4 = (Texture)ResourcesManager.getInstance().get("gfx/stages/stage05/rock4.png");
    }

    // Overrides
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Configure the batch color
        batch.setColor(1, 1, 1, parentAlpha);

        // Draw the images
        batch.draw(background, getX(), getY()+60);
        // An amplitude of 6 means rock1 moves between 444 and 456 pixels above the actor's y.
        batch.draw(rock1, getX()+80, getY()+450 + (MathUtils.sin(rock1Dy) * 6));
        batch.draw(rock2, getX()+100, getY()+476 + (MathUtils.sin(rock2Dy) * 9));
        batch.draw(rock3, getX()+250, getY()+5 + (MathUtils.sin(rock3Dy) * 3));
        batch.draw(rock4, getX()+8, getY()+50 + (MathUtils.sin(rock4Dy) * 2));

        // Update the Ys
        rock1Dy += 0.03;
        rock2Dy += 0.01;
        rock3Dy += 0.05;
        rock4Dy += 0.03;

        if (rock1Dy >= MathUtils.PI*2) {
            rock1Dy = 0;
        }
        if (rock2Dy >= MathUtils.PI*2) {
            rock2Dy = 0;
        }
        if (rock3Dy >= MathUtils.PI*2) {
            rock3Dy = 0;
        }
        if (rock4Dy >= MathUtils.PI*2) {
            rock4Dy = 0;
        }
    }
}
