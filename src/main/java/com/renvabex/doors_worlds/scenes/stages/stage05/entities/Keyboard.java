/*
 * Collects a numeric code on a keypad and runs a success callback when the code matches the
 * required password. Hit regions over the keypad image share one listener, which adds a digit or
 * clears the entry and then calls validatePassword. Either outcome fades the keypad out through
 * hide, and show resets the entry and fades it back in.
 */
package com.renvabex.doors_worlds.scenes.stages.stage05.entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renvabex.doors_worlds.entities.Region;
import com.renvabex.doors_worlds.managers.AudioManager;
import com.renvabex.doors_worlds.managers.ResourcesManager;

public class Keyboard extends Group {

    // Attributes
    private Image background;
    /**
     * Digits typed since the last reset or clear, compared with requiredPassword only when both
     * have the same length.
     */
    private String currentPassword;
    private String requiredPassword;
    private Region zeroButton;
    private Region oneButton;
    private Region twoButton;
    private Region threeButton;
    private Region fourButton;
    private Region fiveButton;
    private Region sixButton;
    private Region sevenButton;
    private Region eightButton;
    private Region nineButton;
    /**
     * Run on a correct entry, before the hide fade starts.
     */
    private Runnable targetRunnable;
    private Region clearButton;

    // Constructor
    public Keyboard(String requiredPassword, final Runnable successRunnable) {
        // Load the background
        background = new Image((Texture)ResourcesManager
                .getInstance().get("gfx/stages/stage05/keyboard.png"));
        addActor(background);

        // Configure the variables
        this.requiredPassword = requiredPassword;
        this.targetRunnable = successRunnable;

        // Reset the password
        reset();

        // Configure ourselves
        setSize(background.getWidth(), background.getHeight());
        // Centres the keypad horizontally on x = 240 and puts its bottom edge at y = 250.
        setPosition(240-getWidth()/2, 250);

        // Create the listener
        ClickListener rListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Play the touch sound
                AudioManager.getInstance().play("sfx/touch.mp3");

                // Check the button
                if (event.getTarget().equals(zeroButton)) {
                    currentPassword += "0";
                } else if (event.getTarget().equals(oneButton)) {
                    currentPassword += "1";
                } else if (event.getTarget().equals(twoButton)) {
                    currentPassword += "2";
                } else if (event.getTarget().equals(threeButton)) {
                    currentPassword += "3";
                } else if (event.getTarget().equals(fourButton)) {
                    currentPassword += "4";
                } else if (event.getTarget().equals(fiveButton)) {
                    currentPassword += "5";
                } else if (event.getTarget().equals(sixButton)) {
                    currentPassword += "6";
                } else if (event.getTarget().equals(sevenButton)) {
                    currentPassword += "7";
                } else if (event.getTarget().equals(eightButton)) {
                    currentPassword += "8";
                } else if (event.getTarget().equals(nineButton)) {
                    currentPassword += "9";
                } else if (event.getTarget().equals(clearButton)) {
                    // Clearing empties the entry, and the validation that follows then does
                    // nothing unless the required password is itself empty.
                    currentPassword = "";
                }

                // Validate the password
                validatePassword();
            }
        };

        // Generate the buttons
        zeroButton = new Region(35, 67, 63, 63);
        zeroButton.addListener(rListener);
        addActor(zeroButton);
        sevenButton = new Region(35, 140, 63, 63);
        sevenButton.addListener(rListener);
        addActor(sevenButton);
        eightButton = new Region(113, 140, 63, 63);
        eightButton.addListener(rListener);
        addActor(eightButton);
        nineButton = new Region(190, 140, 63, 63);
        nineButton.addListener(rListener);
        addActor(nineButton);
        fourButton = new Region(35, 220, 63, 63);
        fourButton.addListener(rListener);
        addActor(fourButton);
        fiveButton = new Region(113, 220, 63, 63);
        fiveButton.addListener(rListener);
        addActor(fiveButton);
        sixButton = new Region(190, 220, 63, 63);
        sixButton.addListener(rListener);
        addActor(sixButton);
        oneButton = new Region(35, 298, 63, 63);
        oneButton.addListener(rListener);
        addActor(oneButton);
        twoButton = new Region(113, 298, 63, 63);
        twoButton.addListener(rListener);
        addActor(twoButton);
        threeButton = new Region(190, 298, 63, 63);
        threeButton.addListener(rListener);
        addActor(threeButton);
        clearButton = new Region(113, 67, 144, 63);
        clearButton.addListener(rListener);
        addActor(clearButton);

        // Create the close region
        ClickListener listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide(null);
            }
        };
        Region cl = new Region(14, 385, 260, 44);
        cl.addListener(listener);
        addActor(cl);
    }

    // Logic
    public void validatePassword() {
        // Check if we need to check
        if (currentPassword.length() == requiredPassword.length()) {
            // Check
            if (currentPassword.equals(requiredPassword)) {
                targetRunnable.run();
            } else {
                AudioManager.getInstance().play("sfx/error.mp3");
            }

            // Close the keyboard
            hide(null);
        }
    }

    // Public methods
    public void reset() {
        currentPassword = "";
    }

    public void hide(final Runnable runnable) {
        // Create the hide actions
        AlphaAction alphaAction = new AlphaAction();
        alphaAction.setAlpha(0);
        alphaAction.setDuration(0.1f);
        RunnableAction runnableAction = new RunnableAction();
        runnableAction.setRunnable(new Runnable() {
            @Override
            public void run() {
                // Hide ourselves
                setVisible(false);

                // Check if we have a custom runnable
                if (runnable != null) {
                    runnable.run();
                }
            }
        });

        // Add the actions
        SequenceAction sequenceAction = new SequenceAction();
        sequenceAction.addAction(alphaAction);
        sequenceAction.addAction(runnableAction);
        addAction(sequenceAction);
    }

    public void show() {
        // Reset the values
        reset();

        // Reconfigure the color
        setColor(1, 1, 1, 0);
        setVisible(true);

        // Create the show action
        AlphaAction alphaAction = new AlphaAction();
        alphaAction.setAlpha(1);
        alphaAction.setDuration(0.1f);

        // Add the action
        addAction(alphaAction);
    }
}
