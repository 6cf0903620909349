package com.renvabex.doors_worlds.scenes.stages;

/**
 * A level. SceneManager calls create() once, right after making the scene.
 */
public interface IGameScene {

    void create();
}
