/*
 * Draws the stage's backdrop with four rocks that bob up and down. Each rock has its own phase,
 * which moves forward on every draw call and wraps back to zero after a full sine cycle.
 */
package com.renvabex.doors_worlds.scenes.stages.stage04.entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.renvabex.doors_worlds.managers.ResourcesManager;

public class Background extends Actor {

    /**
     * Phases in radians, one per rock; each advances by a fixed step per frame, so the speed
     * depends on frame rate.
     */
    private float rock1Dy;
    private float rock2Dy;
    private float rock3Dy;
    private float rock4Dy;

    private Texture background;
    private Texture rock1;
    private Texture rock2;
    private Texture rock3;
    private Texture rock4;

    public Background() {
        background = (Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/background.png");
        rock1 = (Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/rock1.png");
        rock2 = (Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/rock2.png");
        rock3 = (Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/rock3.png");
        rock4 = (Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/rock4.png");
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Applies the parent's alpha, so fading a parent group also fades the backdrop.
        batch.setColor(1.0F, 1.0F, 1.0F, parentAlpha);
        batch.draw(background, getX(), getY() + 60.0F);
        // The sine factor moves each rock vertically by up to 6, 9, 3 and 2 units about its base
        // height.
        batch.draw(rock1, getX() + 100.0F, getY() + 510.0F + MathUtils.sin(rock1Dy) * 6.0F);
        batch.draw(rock2, getX() + 300.0F, getY() + 516.0F + MathUtils.sin(rock2Dy) * 9.0F);
        batch.draw(rock3, getX() + 230.0F, getY() + 10.0F + MathUtils.sin(rock3Dy) * 3.0F);
        batch.draw(rock4, getX() + 5.0F, getY() + 10.0F + MathUtils.sin(rock4Dy) * 2.0F);

        // Steps per frame; rock2 at 0.01 needs about 629 draws before the phase reaches 2π and
        // resets, while rock3 at 0.05 needs about 126.
        rock1Dy += 0.03;
        rock2Dy += 0.01;
        rock3Dy += 0.05;
        rock4Dy += 0.03;

        // Resetting at 2π keeps each phase small instead of letting the float grow without limit.
        if (rock1Dy >= (MathUtils.PI * 2)) {
            rock1Dy = 0;
        }

        if (rock2Dy >= (MathUtils.PI * 2)) {
            rock2Dy = 0;
        }

        if (rock3Dy >= (MathUtils.PI * 2)) {
            rock3Dy = 0;
        }

        if (rock4Dy >= (MathUtils.PI * 2)) {
            rock4Dy = 0;
        }
    }
}
