/*
 * Runs the game on libGDX. create() opens the doors list through SceneManager. Each frame clears
 * to black, then advances and draws the scene SceneManager currently holds. A resize refits that
 * scene's viewport.
 */
package com.renvabex.doors_worlds;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.renvabex.doors_worlds.managers.SceneManager;
import com.renvabex.doors_worlds.scenes.DoorsListStageScene;

public class MainGame extends ApplicationAdapter {

    @Override
    public void create() {
        SceneManager.getInstance().setScene(DoorsListStageScene.class);
    }

    @Override
    public void render() {
        ScreenUtils.clear(0.0F, 0.0F, 0.0F, 1.0F);
        Stage scene = SceneManager.getInstance().getScene();
        scene.act(Gdx.graphics.getDeltaTime());
        scene.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera on the 480x800 world after each resize.
        SceneManager.getInstance().getScene().getViewport().update(width, height, true);
    }
}
