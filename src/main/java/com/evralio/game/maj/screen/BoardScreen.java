/*
 * Keeps two racks of tile cells, each with a matching rackValues entry, plus a background per rack
 * and a board row. fillRacks rebuilds both racks from a digit string and balanceRacks moves
 * overflow between them. Both take the per-rack capacity from GameOption.getSlotIndex(mode), so
 * mode must be set before either is called. layout() and indexAt() depend on tileHeight and
 * spacing, which callers set before use.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.a_2;
import com.evralio.game.base.ui.screens.BaseScreen;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameOption;

public final class BoardScreen extends BaseScreen {
    //reference
    public int mode;
    //layout
    public int tileHeight;
    public int spacing;

    public CellTable board = new CellTable();
    public CellTable[] backgrounds;
    public CellTable[] racks;
    /**
     * Entry i is updated together with racks[i] in fillRacks and balanceRacks, and is fed the same
     * digit values that the tiles are built from.
     */
    public a_2<Integer>[] rackValues;

    public BoardScreen(Game game, Stage stage) {
        super(game, stage);

        backgrounds = new CellTable[2];
        racks = new CellTable[2];
        rackValues = new a_2[2];
        for (int i = 0; i < 2; i++) {
            backgrounds[i] = new CellTable(GameAsset.skin);
            backgrounds[i].setBackground("tile-bkgd-main");
            racks[i] = new CellTable();
            rackValues[i] = new a_2<Integer>();
        }
    }

    public final float getRackX(int rackIndex) {
        return Layout.getAbsoluteX(racks[rackIndex]);
    }

    public final int indexAt(int rackIndex, float x) {
        // Divides the offset from the rack's left edge by the cell spacing and adds 0.5 before
        // truncating, so x snaps to the nearest slot. With spacing 80 and the rack at 100, x 260
        // gives 2.5, which becomes 2, and x 300 gives 3.
        int index = (int) ((x - getRackX(rackIndex)) / spacing + 0.5f);
        // The result is clamped to 0..cellCount, so cellCount itself, an append after the last
        // tile, is a valid result.
        if (index > racks[rackIndex].cellCount()) {
            index = racks[rackIndex].cellCount();
        } else if (index < 0) {
            index = 0;
        }
        return index;
    }

    public final void layout() {
        for (int i = 0; i < 2; i++) {
            //tiles
            racks[i].layoutCells(1, 0, spacing, tileHeight);
            //background
            backgrounds[i].layoutCells(1, 1, 0, 0);
        }

        //board
        board.setSpacing(6, (int) (tileHeight / 8));
        // The board gap is tileHeight / 8 in integer division, so a tileHeight of 120 gives 15.
        board.layoutCells(1, 1, Layout.contentWidth, tileHeight);
    }

    //setup the racks cells based on a long digits string
    public final void fillRacks(String digits, int skin) {
        int rackCount = GameOption.getSlotIndex(mode);
        for (int i = 0; i < 2; i++) {
            //empty
            if (racks[i].cellCount() > 0) {
                racks[i].clearAll();
                rackValues[i].a(0, rackValues[i].b - 1);
            }
            //add up to free spaces
            int takeCount = digits.length() - (2 - (i + 1)) * rackCount;
            for (int j = 0; j < takeCount; j++) {
                racks[i].addCell(GameAsset.tileWithHighlight(false,
                        OptionManager.getInt("NUM") == 1, skin, digits.charAt(0) - '0'));
                rackValues[i].a(Integer.valueOf(digits.charAt(0) - '0'));
                digits = digits.substring(1);
            }
        }
    }

    public final boolean isRackHit(int rackIndex, float x, float y) {
        return Layout.isPointInside(racks[rackIndex], y, 0);
    }

    //move the cells that overflow a rack into the other rack
    public final void balanceRacks() {
        int rackCount = GameOption.getSlotIndex(mode);
        int delta;
        //forward pass
        for (int i = 0; i < 2; i++) {
            // A negative delta counts the cells over capacity; racks at or under capacity are
            // skipped.
            delta = rackCount - racks[i].cellCount();
            if (delta >= 0) {
                continue;
            }
            // Only rack 0 spills forward. Its last cells move one at a time to the front of rack
            // 1, which keeps their order. For example, with capacity 4 and 6 cells, two cells
            // move.
            if (i <= 0) {
                for (int j = 0; j < -delta; j++) {
                    racks[i + 1].insertActor(0, racks[i].actorAt(racks[i].cellCount() - 1));
                    racks[i].removeActorAt(racks[i].cellCount() - 1);
                    rackValues[i + 1].b(0, rackValues[i].a(rackValues[i].b - 1));
                    rackValues[i].b(rackValues[i].b - 1);
                }
            }
        }
        //reverse pass
        for (int i = 1; i >= 0; i--) {
            delta = rackCount - racks[i].cellCount();
            if (delta >= 0) {
                continue;
            }
            // Only rack 1 spills back. Its first cells are appended to rack 0 in order, after the
            // forward pass has run.
            if (i > 0) {
                for (int j = 0; j < -delta; j++) {
                    racks[i - 1].insertActor(racks[i - 1].cellCount(), racks[i].actorAt(0));
                    racks[i].removeActorAt(0);
                    rackValues[i - 1].b(rackValues[i - 1].b, rackValues[i].a(0));
                    rackValues[i].b(0);
                }
            }
        }
    }
}
