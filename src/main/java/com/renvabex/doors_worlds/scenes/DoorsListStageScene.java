package com.renvabex.doors_worlds.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.renvabex.doors_worlds.entities.NextLevel;
import com.renvabex.doors_worlds.managers.SceneManager;
import com.renvabex.doors_worlds.scenes.stages.stage04.Door80;

/**
 * The first screen: the number of each door that the game holds, in green once solved. A tap on a
 * number opens that level.
 */
public class DoorsListStageScene extends Stage {

    private Preferences preferences;
    private Label.LabelStyle style;

    public DoorsListStageScene() {
        super(new FitViewport(480.0F, 800.0F));
        preferences = Gdx.app.getPreferences(NextLevel.PREFERENCES);
        style = new Label.LabelStyle(new BitmapFont(), Color.WHITE);

        addDoor(80, Door80.class);
    }

    /**
     * Adds the number of a door in the next place of a four-column grid.
     */
    private void addDoor(int levelIndex, final Class<? extends Stage> scene) {
        int place = getActors().size;
        Label label = new Label(String.valueOf(levelIndex), style);
        label.setFontScale(3.0F);
        label.pack();
        label.setPosition(60.0F + (place % 4) * 100.0F, 650.0F - (place / 4) * 100.0F);
        if (preferences.getBoolean("level" + levelIndex)) {
            label.setColor(Color.GREEN);
        }
        label.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SceneManager.getInstance().setScene(scene);
            }
        });
        addActor(label);
    }
}
