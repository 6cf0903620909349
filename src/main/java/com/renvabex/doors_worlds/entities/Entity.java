package com.renvabex.doors_worlds.entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renvabex.doors_worlds.scenes.stages.GameScene;

/**
 * An item lying in a level. A tap takes it into the inventory of its GameScene.
 */
public class Entity extends Image {

    public Entity(Texture texture) {
        super(texture);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((GameScene) getStage()).getInventory().add(Entity.this);
            }
        });
    }
}
