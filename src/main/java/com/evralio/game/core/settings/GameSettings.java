package com.evralio.game.core.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.a_2;
import com.evralio.game.asset.util.Log;

/**
 * Global static state for UI scale, screen/window IDs,
 * actor registry, network flag, and dispatch control.
 */
public class GameSettings
{
    /** Scale factor for UI elements. */
    public static float fontScale = 1.0f;
    /** Current screen identifier. */
    public static int screenId = 0;
    /** Active window identifier. */
    public static int windowId = 0;
    /** Registry of tracked actors. */
    public static a_2<b> actorRegistry = new a_2<>();
    /** Flag indicating network availability. */
    public static boolean active = false;
    /** Flag toggled during stage dispatch. */
    public static boolean dispatching = false;
    /** Flag indicating pause state. */
    public static boolean paused = false;

    /**
     * Zero means no window is open; any other value is reported as a leftover window.
     */
    public static void checkWindow() {
        if(windowId != 0) {
            Log.writeError("BasicGlobal", "checkValue"," = ",
                "***** *****", "Window", windowId, "***** *****");
        }
    }

    public static void runStage(Stage stage) {
        // The flag is true only for the duration of the stage call, so code run inside it can tell
        // it is being dispatched.
        dispatching = true;
        stage.a((d) null, (b) null);
        dispatching = false;
    }

    public static void enableRender() {
        // The checks avoid toggling continuous rendering when it is already in the wanted state.
        if(!Gdx.graphics.isContinuousRendering()) {
            Gdx.graphics.setContinuousRendering(true);
        }
    }
    public static void disableRender() {
        // After turning continuous rendering off, one more frame is requested so the last change
        // is still drawn.
        if(Gdx.graphics.isContinuousRendering()) {
            Gdx.graphics.setContinuousRendering(false);
            Gdx.graphics.requestRendering();
        }
    }
}
