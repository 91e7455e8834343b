/*
 * Fills a five-label CellTable with debug text: refresh writes screen and window ids, actor
 * registry size, resolution, network and render flags, run time, fps and four TouchLock states
 * into labels 0 to 3, and setActionText writes label 4. Run time is read from FrameTimer slot 0,
 * which the constructor marks once. The callback given to table.a steps through three offsets and
 * repositions the table via positionTable.
 */
package com.evralio.game.core.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.d;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.StringUtil;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.FrameTimer;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.core.timer.TouchLock;

/**
 * Uses CellTable for UI, displays debug info with dynamic offset.
 */
public final class DebugScreen extends BaseScreen {
    /**
     * minFps and maxFps stay 0 until statsReady turns true.
     */
    private int fpsNow, minFps, maxFps;
    /**
     * Each entry is passed as the first argument of Layout.alignActorWithOffset; offsetIndex picks
     * one, starting with 10.
     */
    int[] offsets = new int[]{10, 2, 18};

    private CellTable table;
    private float elapsed;
    int offsetIndex = 0;
    /**
     * Set once, at the first refresh where at least five seconds have elapsed, and never cleared.
     */
    private boolean statsReady = false;

    /**
     * Constructor sets up a five-label CellTable whose click cycles its offset.
     */
    public DebugScreen(Game game, Stage stage) {
        super(game, stage);

        table = new CellTable();
        // Five empty labels, so indices 0 to 4 exist before refresh or setActionText cast them to
        // Label.
        table.addLabels(3, 0.8f, "", "", "", "", "");
        table.layoutCells(12, 1, 0, 6 * 4);
        // Slot 0 is the one refresh reads through FrameTimer.elapsedSeconds(0).
        FrameTimer.mark(0);

        table.a(new d() {
            @Override
            public final void d() {
                offsetIndex++;
                // Wraps the index: from 2 it becomes 3, and 3 % 3 gives 0, so the offsets cycle
                // 10, 2, 18, 10.
                offsetIndex = offsetIndex % offsets.length;
                positionTable();
            }
        });
    }

    /**
     * Utility to pad int as string to 2 digits.
     */
    private static String padInt(int n) {
        return Log.pad(String.valueOf(n), 2);
    }

    /**
     * Utility to return +/- symbols based on a boolean.
     */
    private static String sign(boolean val) {
        return val ? "+" : "-";
    }

    /**
     * Shows the table by adding it to the stage.
     */
    public final void show() {
        stage.a(table);
    }

    /**
     * Sets the last action text in the table.
     */
    public final void setActionText(String msg) {
        ((Label) table.getActor(4)).a(msg);
    }

    /**
     * Repositions the table using the current offset index.
     */
    public final void positionTable() {
        // Only the first argument varies between offsets; the second is fixed at -100.
        Layout.alignActorWithOffset(table, offsets[offsetIndex], -100);
    }

    /**
     * Updates the debug labels.
     */
    public final void refresh() {
        // Read once per call and reused below. For 3725 seconds the run time passes hours 1,
        // minutes 2 and seconds 5 to StringUtil.twoDigits, since 3725/3600 is 1, 3725/60 % 60 is 2
        // and 3725 % 60 is 5; hours wrap at 24.
        elapsed = FrameTimer.elapsedSeconds(0);

        fpsNow = Gdx.graphics.getFramesPerSecond();

        if (!statsReady) {
            // Before five seconds no min or max is sampled, so early frame rates are left out of
            // both.
            if (elapsed >= 5f) {
                maxFps = Gdx.graphics.getFramesPerSecond();
                minFps = Gdx.graphics.getFramesPerSecond();
                statsReady = true;
            }
        } else {
            // The else-if loses nothing: min and max start equal and only move apart, so one
            // reading cannot be both above max and below min.
            if (Gdx.graphics.getFramesPerSecond() > maxFps) {
                maxFps = Gdx.graphics.getFramesPerSecond();
            } else if (Gdx.graphics.getFramesPerSecond() < minFps) {
                minFps = Gdx.graphics.getFramesPerSecond();
            }
        }

        ((Label) table.getActor(0)).a(
                Log.join(":|", "Screen",
                        GameSettings.screenId, "Window", GameSettings.windowId,
                        "Group Size", GameSettings.actorRegistry.b));

        ((Label) table.getActor(1)).a(
                Log.join(":x|", "Resolution", Gdx.graphics.getWidth(),
                        Gdx.graphics.getHeight(), "Network", GameSettings.active));

        ((Label) table.getActor(2)).a(
                Log.join(":::|", "Run Time",
                        StringUtil.twoDigits((int) (elapsed / 3600 % 24)),
                        StringUtil.twoDigits((int) (elapsed / 60 % 60)),
                        StringUtil.twoDigits((int) (elapsed % 60)),
                        "Render", Gdx.graphics.isContinuousRendering()));

        ((Label) table.getActor(3)).a(
                Log.join(":(-)|:", "Fps",
                        padInt(fpsNow), padInt(minFps), padInt(maxFps), "",
                        "Action", sign(TouchLock.isLocked(0)) + sign(TouchLock.isLocked(
                        1)) + sign(TouchLock.isLocked(
                        2)) + sign(TouchLock.isLocked(
                        3))));
    }
}
