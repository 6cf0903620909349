package com.renvabex.doors_worlds.entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Button extends Image {

    public Button(Texture texture) {
        super(texture);
    }

    /**
     * Fades out over 0.1 s, then makes the button invisible, and so untouchable, and runs the
     * runnable when it is not null.
     */
    public void hide(final Runnable runnable) {
        addAction(Actions.sequence(Actions.alpha(0.0F, 0.1F), Actions.run(new Runnable() {
            @Override
            public void run() {
                setVisible(false);
                if (runnable != null) {
                    runnable.run();
                }
            }
        })));
    }
}
