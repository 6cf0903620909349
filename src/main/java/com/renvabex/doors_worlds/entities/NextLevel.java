package com.renvabex.doors_worlds.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renvabex.doors_worlds.managers.SceneManager;

/**
 * The exit of a level. A tap records the level as solved and shows the given scene.
 */
public class NextLevel extends Image {

    /** The Preferences that hold a "level" + index key for each solved level. */
    public static final String PREFERENCES = "doors_worlds";

    public NextLevel(Texture texture, final Class<? extends Stage> scene, final int levelIndex) {
        super(texture);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Preferences preferences = Gdx.app.getPreferences(PREFERENCES);
                preferences.putBoolean("level" + levelIndex, true);
                preferences.flush();
                SceneManager.getInstance().setScene(scene);
            }
        });
    }
}
