package com.renvabex.doors_worlds.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.renvabex.doors_worlds.scenes.stages.IGameScene;

public class SceneManager {

    private static SceneManager instance;

    private Stage scene;

    public static SceneManager getInstance() {
        if (instance == null) {
            instance = new SceneManager();
        }
        return instance;
    }

    /**
     * Makes the scene from its class and shows it in place of the current one, which is disposed.
     * It may be called from a listener of the current scene: that scene only drops its actors and
     * its batch, and it is no longer drawn.
     */
    public void setScene(Class<? extends Stage> sceneClass) {
        Stage newScene;
        try {
            newScene = sceneClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new GdxRuntimeException(e);
        }
        if (newScene instanceof IGameScene) {
            ((IGameScene) newScene).create();
        }
        newScene.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        Gdx.input.setInputProcessor(newScene);

        Stage oldScene = scene;
        scene = newScene;
        if (oldScene != null) {
            oldScene.dispose();
        }
    }

    public Stage getScene() {
        return scene;
    }
}
