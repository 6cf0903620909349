package com.renvabex.doors_worlds.entities;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An invisible, touchable area with the given bounds in its parent.
 */
public class Region extends Actor {

    public Region(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }
}
