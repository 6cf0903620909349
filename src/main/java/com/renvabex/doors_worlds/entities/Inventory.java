package com.renvabex.doors_worlds.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The bar along the bottom of a level, below y = 100: the level number and the cells that hold
 * the picked-up entities. At most one cell is active, and a tap on it again leaves none active.
 */
public class Inventory extends Group {

    private Label levelLabel;
    private Cell[] cells = new Cell[4];
    private Cell activeCell;

    public Inventory() {
        setSize(480.0F, 100.0F);

        levelLabel = new Label("", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        levelLabel.setPosition(30.0F, 40.0F);
        addActor(levelLabel);

        ClickListener listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Cell cell = (Cell) event.getListenerActor();
                if (cell.getEntity() != null) {
                    activeCell = cell == activeCell ? null : cell;
                    for (Cell c : cells) {
                        c.setActive(c == activeCell);
                    }
                }
            }
        };

        for (int i = 0; i < cells.length; i++) {
            cells[i] = new Cell();
            cells[i].setPosition(100.0F + i * 90.0F, 10.0F);
            cells[i].addListener(listener);
            addActor(cells[i]);
        }
    }

    public void setLevelIndex(int levelIndex) {
        levelLabel.setText(String.valueOf(levelIndex));
    }

    /**
     * Puts the entity into the first free cell. There it no longer takes touches, so a tap on it
     * is the cell's tap.
     */
    public void add(Entity entity) {
        for (Cell cell : cells) {
            if (cell.getEntity() == null) {
                entity.setTouchable(Touchable.disabled);
                cell.setEntity(entity);
                return;
            }
        }
    }

    public Cell getActiveCell() {
        return activeCell;
    }
}
