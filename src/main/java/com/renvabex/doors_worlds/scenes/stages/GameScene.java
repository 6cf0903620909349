package com.renvabex.doors_worlds.scenes.stages;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.renvabex.doors_worlds.entities.Inventory;

/**
 * Base of the levels: a 480x800 scene with the inventory bar along its bottom.
 */
public abstract class GameScene extends Stage {

    private Inventory inventory;

    public GameScene() {
        super(new FitViewport(480.0F, 800.0F));
        inventory = new Inventory();
        addActor(inventory);
    }

    public Inventory getInventory() {
        return inventory;
    }
}
