/*
 * Plays a sound by its asset path through ResourcesManager, which loads only .mp3 paths as a
 * Sound; one lazily made instance serves all callers.
 */
package com.renvabex.doors_worlds.managers;

import com.badlogic.gdx.audio.Sound;

public class AudioManager {

    private static AudioManager instance;

    public static AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    public void play(String path) {
        ((Sound) ResourcesManager.getInstance().get(path)).play();
    }
}
