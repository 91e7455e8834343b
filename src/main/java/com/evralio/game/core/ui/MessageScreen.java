/*
 * Popup content built from two CellTables and a label: closeTable has one close button,
 * messageTable holds a blank actor, a close button and a label with the "Ver" bundle text, and
 * dimLabel holds the "NoInternet" text. initListeners wires both close buttons to close and
 * messageTable cell 2 to onOptionClicked. Every other PopupScreen hook is empty and hit returns
 * false, so only the window bounds count as inside.
 */
package com.evralio.game.core.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.d;
import com.evralio.game.asset.Assets;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.ScaledLabel;

public class MessageScreen extends PopupScreen {
    protected int size = 200;
    // The stage and return buttons of the stage window are this size too.
    protected int padding = size;
    /**
     * Computed from size when the object is built, so size 200 gives 100; changing size later does
     * not update it.
     */
    private int half = size / 2;
    protected ScaledLabel dimLabel;
    protected CellTable closeTable, messageTable;

    protected MessageScreen(Game game, Stage stage) {
        super(game, stage);
        closeTable = new CellTable();
        closeTable.setSpacing(1, 6);
        closeTable.addButtons("close");
        closeTable.layoutCells(1, 0, half, half);

        messageTable = new CellTable();
        messageTable.setSpacing(1, 6);
        messageTable.addActor(new b());
        messageTable.addButtons("close");
        messageTable.addLabels(5, 0.7f, Assets.bundle.a("Ver"));
        // With size 200 and half 100 the three column widths are 150, 100 and 150, and the row
        // height is 100.
        messageTable.layoutWithSizes(1, 0, new int[]{size - half / 2, half, size - half / 2}, new int[]{half});


        dimLabel = new ScaledLabel("dim", Assets.bundle.a("NoInternet"));
    }

    @Override
    protected void initListeners() {
        // The parent call creates the stage listener that openWindow later adds, so it has to run
        // before the cell listeners are attached.
        super.initListeners();
        closeTable.getActor(0).a(new d() {
            @Override
            public final void d() {
                close();
            }
        });
        messageTable.getActor(1).a(new d() {
            @Override
            public final void d() {
                close();
            }
        });
        // Cell 2 calls onOptionClicked instead of closing, so the popup stays open.
        messageTable.getActor(2).a(new d() {
            @Override
            public final void d() {
                onOptionClicked();
            }
        });
    }

    @Override
    protected void applyEffects() {
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void onLanguageChanged() {

    }

    @Override
    protected boolean hit(float x, float y) {
        return false;
    }

    @Override
    protected void update() {

    }

    @Override
    protected void onOptionClicked() {
    }

    @Override
    protected void openNextScreen() {

    }
}
