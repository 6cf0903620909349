package com.renvabex.doors_worlds.managers;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

/**
 * Loads every image and sound of the game through one AssetManager, on the first request for its
 * path: a Texture for .png files and a Sound for .mp3 files.
 */
public class ResourcesManager {

    private static ResourcesManager instance;

    private final AssetManager assetManager = new AssetManager();

    public static ResourcesManager getInstance() {
        if (instance == null) {
            instance = new ResourcesManager();
        }
        return instance;
    }

    public Object get(String path) {
        if (!assetManager.isLoaded(path)) {
            Class<?> type = path.endsWith(".mp3") ? Sound.class : Texture.class;
            assetManager.load(path, type);
            assetManager.finishLoadingAsset(path);
        }
        return assetManager.get(path);
    }
}
