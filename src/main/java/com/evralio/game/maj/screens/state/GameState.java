package com.evralio.game.maj.screens.state;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.b;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.FrameTimer;
import com.evralio.game.core.timer.TouchLock;
import com.evralio.game.core.ui.DebugScreen;
import com.evralio.game.maj.screen.GameScreen;
import com.evralio.game.maj.screen.ScoreHud;

/** Shared state of the screens: the HUD, popup and overlay they reuse, and the flags they pass on
 *
 */
public final class GameState {

    // shared parts, built by BaseScreen when null
    public static DebugScreen overlay;
    public static ScoreHud scoreHud;
    public static GameScreen gameScreen;

    // the root of the current screen's stage, which its content joins
    public static Stage rootGroup;
    /**
     * A single shared registry; the actors themselves are held in GameSettings.actorRegistry.
     */
    public static final Registry scrollables = new Registry();

    public static boolean layoutPending, showLevelSlide, hideLevelSlide;
    public static boolean pickPending, refreshAllPending, refreshPending;
    public static boolean videoRequested, rateEnabled;
    public static boolean slotChanged, typeChanged, shuffleChanged, optionsChanged, stageChanged;
    public static boolean leftHeld, rightHeld;

    /** Actors that popups and entrance effects make untouchable while they run */
    public static final class Registry {
        public void register(b actor) { GameSettings.actorRegistry.a(actor); }
        public void reset() { GameSettings.actorRegistry.d(); }
    }

    // A held step button keeps frames coming, so the screen can repeat the step while it is held.
    public static void beginHold() {
        GameSettings.enableRender();
    }

    public static void endHold() {
        GameSettings.disableRender();
    }

    public static void clearHold() {
        // Clears both held flags and stops the requested frames, so a release that never reached
        // the button cannot keep the slider stepping.
        leftHeld = rightHeld = false;
        endHold();
    }

    /**
     * A new stage forgets the actors registered for the previous one.
     */
    public static void initLayout(Stage stage) {
        rootGroup = stage;
        scrollables.reset();
    }

    // No window, touch lock or timer mark is left over from an earlier run.
    public static void initScreens() {
        GameSettings.checkWindow();
        GameSettings.windowId = 0;
        TouchLock.unlockAll();
        FrameTimer.reset();
    }

    public static void resetScreens() {
        overlay = null;
        scoreHud = null;
        gameScreen = null;
    }

    /**
     * Puts every shared part and flag back to its starting value, with no screen built and screen
     * id 0.
     */
    public static void clear() {
        resetScreens();
        initScreens();
        rootGroup = null;
        scrollables.reset();
        GameSettings.screenId = 0;
        layoutPending = showLevelSlide = hideLevelSlide = false;
        pickPending = refreshAllPending = refreshPending = false;
        videoRequested = rateEnabled = false;
        slotChanged = typeChanged = shuffleChanged = optionsChanged = stageChanged = false;
        leftHeld = rightHeld = false;
    }
}
