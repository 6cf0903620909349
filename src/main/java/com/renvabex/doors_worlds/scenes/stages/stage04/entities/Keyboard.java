/*
 * Shows a numeric keypad that collects digits and compares them with a required code. Each key
 * press appends a digit, or clears the input for the clear key, and then checks the entry. When
 * the typed length reaches the required length, a match runs the callback and a mismatch plays an
 * error sound; the keypad hides in both cases. A separate strip closes it without checking. show
 * and hide fade the group in and out, and show also clears any earlier input.
 */
package com.renvabex.doors_worlds.scenes.stages.stage04.entities;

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

    private Image background;
    private Region r0;
    private Region r1;
    private Region r2;
    private Region r3;
    private Region r4;
    private Region r5;
    private Region r6;
    private Region r7;
    private Region r8;
    private Region r9;
    private Region rc;

    /**
     * Starts empty on construction and on each show. A hide leaves it as it was, so a later show
     * is needed before a fresh entry.
     */
    private String currentPassword;
    private String requiredPassword;
    private Runnable targetRunnable;

    public Keyboard(String requiredPassword, Runnable targetRunnable) {
        background = new Image((Texture) ResourcesManager.getInstance().get("gfx/stages/stage04/keyboard.png"));
        addActor(background);

        this.requiredPassword = requiredPassword;
        this.targetRunnable = targetRunnable;

        reset();

        setSize(background.getWidth(), background.getHeight());
        // Centres the keypad horizontally on x = 240.
        setPosition(240.0F - background.getWidth() / 2.0F, 250.0F);

        // One listener serves every key. It matches the event target against the key regions, and
        // every press, clear included, plays the touch sound and then runs the check.
        ClickListener rListener = new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.getInstance().play("sfx/touch.mp3");
                if(event.getTarget().equals(r0)) {
                    currentPassword += "0";
                } else if(event.getTarget().equals(r1)) {
                    currentPassword += "1";
                } else if(event.getTarget().equals(r2)) {
                    currentPassword += "2";
                } else if(event.getTarget().equals(r3)) {
                    currentPassword += "3";
                } else if(event.getTarget().equals(r4)) {
                    currentPassword += "4";
                } else if(event.getTarget().equals(r5)) {
                    currentPassword += "5";
                } else if(event.getTarget().equals(r6)) {
                    currentPassword += "6";
                } else if(event.getTarget().equals(r7)) {
                    currentPassword += "7";
                } else if(event.getTarget().equals(r8)) {
                    currentPassword += "8";
                } else if(event.getTarget().equals(r9)) {
                    currentPassword += "9";
                } else if(event.getTarget().equals(rc)) {
                    // Clearing also runs the check; with an empty required code, the empty input
                    // matches at once and runs the callback.
                    currentPassword = "";
                }

                validatePassword();
            }
        };

        // In y-up coordinates the bottom row holds 0 and the wide clear key, and rows 7-9, 4-6 and
        // 1-3 rise above it, like a phone keypad.
        r0 = new Region(35.0F, 67.0F, 63.0F, 63.0F);
        r0.addListener(rListener);
        addActor(r0);

        r7 = new Region(35.0F, 140.0F, 63.0F, 63.0F);
        r7.addListener(rListener);
        addActor(r7);

        r8 = new Region(113.0F, 140.0F, 63.0F, 63.0F);
        r8.addListener(rListener);
        addActor(r8);

        r9 = new Region(190.0F, 140.0F, 63.0F, 63.0F);
        r9.addListener(rListener);
        addActor(r9);

        r4 = new Region(35.0F, 220.0F, 63.0F, 63.0F);
        r4.addListener(rListener);
        addActor(r4);

        r5 = new Region(113.0F, 220.0F, 63.0F, 63.0F);
        r5.addListener(rListener);
        addActor(r5);

        r6 = new Region(190.0F, 220.0F, 63.0F, 63.0F);
        r6.addListener(rListener);
        addActor(r6);

        r1 = new Region(35.0F, 298.0F, 63.0F, 63.0F);
        r1.addListener(rListener);
        addActor(r1);

        r2 = new Region(113.0F, 298.0F, 63.0F, 63.0F);
        r2.addListener(rListener);
        addActor(r2);

        r3 = new Region(190.0F, 298.0F, 63.0F, 63.0F);
        r3.addListener(rListener);
        addActor(r3);

        rc = new Region(113.0F, 67.0F, 144.0F, 63.0F);
        rc.addListener(rListener);
        addActor(rc);

        ClickListener listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide(null);
            }
        };

        // A strip above the keys that closes the keypad without checking the entry.
        Region cl = new Region(14.0F, 385.0F, 260.0F, 44.0F);
        cl.addListener(listener);
        addActor(cl);
    }

    /**
     * Nothing happens until the lengths are equal. Example: with "1234" required, typing 1, 2, 3,
     * 5 reaches length 4, fails the compare, plays the error sound and hides.
     */
    public void validatePassword() {
        if (currentPassword.length() == requiredPassword.length()) {
            if (currentPassword.equals(requiredPassword)) {
                targetRunnable.run();
            } else {
                AudioManager.getInstance().play("sfx/error.mp3");
            }
            hide(null);
        }
    }

    public void reset() {
        currentPassword = "";
    }

    /**
     * The callback runs only after the 0.1 s fade to transparent, and right after the group is
     * made invisible; a null callback is skipped.
     */
    public void hide(final Runnable runnable) {
        AlphaAction alphaAction = new AlphaAction();
        alphaAction.setAlpha(0.0F);
        alphaAction.setDuration(0.1F);

        RunnableAction runnableAction = new RunnableAction();
        runnableAction.setRunnable(new Runnable() {
            @Override
            public void run() {
                setVisible(false);
                if (runnable != null) {
                    runnable.run();
                }
            }
        });

        SequenceAction sequenceAction = new SequenceAction();
        sequenceAction.addAction(alphaAction);
        sequenceAction.addAction(runnableAction);

        addAction(sequenceAction);
    }

    /**
     * Alpha is set to zero before the group becomes visible, so the 0.1 s fade starts from fully
     * transparent.
     */
    public void show() {
        reset();
        setColor(1.0F, 1.0F, 1.0F, 0.0F);
        setVisible(true);

        AlphaAction alphaAction = new AlphaAction();
        alphaAction.setAlpha(1.0F);
        alphaAction.setDuration(0.1F);
        addAction(alphaAction);
    }
}
