package com.renvabex.doors_worlds.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * One slot of the inventory bar. The entity it holds is tinted while the cell is active.
 */
public class Cell extends Group {

    private Entity entity;

    public Cell() {
        setSize(80.0F, 80.0F);
    }

    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
        entity.setPosition((getWidth() - entity.getWidth()) / 2.0F, (getHeight() - entity.getHeight()) / 2.0F);
        addActor(entity);
    }

    public void setActive(boolean active) {
        if (entity != null) {
            entity.setColor(active ? Color.ORANGE : Color.WHITE);
        }
    }
}
