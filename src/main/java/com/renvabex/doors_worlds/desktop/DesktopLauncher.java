/*
 * Starts the game in a 480x800 desktop window through LWJGL3, the same size as the scenes' 480x800
 * FitViewports.
 */
package com.renvabex.doors_worlds.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.renvabex.doors_worlds.MainGame;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new MainGame(), config);
    }
}
