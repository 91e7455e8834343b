/*
 * Opens each HUD window by tapping its button in the score HUD's right table, with slot 0 for
 * help, 1 for options and 2 for return. It checks GameSettings.windowId, the window text, stored
 * options and the intents started through Robolectric's activity shadow. Window tables are read by
 * field name from GameState.gameScreen. Play tests set a stage counter such as A11 before play(),
 * which bounds the return window's stage steps.
 */
package com.evralio.game.maj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.b;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.LineBreakFont;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.screens.state.GameState;

import org.junit.Test;

/** The HUD windows: help (1), options (2) and return (3), each opened by its HUD button. */
public class WindowsTest extends GameTest {

    private static b hud(int button) {
        // Looked up on every call, because a language change replaces the HUD buttons.
        return GameState.scoreHud.layout.rightTable.getSlot(button);
    }

    private static CellTable popup(String table) {
        return (CellTable) get(GameState.gameScreen, table);
    }

    private static String word(String key) {
        return GameAsset.bundle.a(key);
    }

    private static int pref(String key) {
        return OptionManager.getInt(key);
    }

    /** Title start, then the first level of the current mode. */
    private void play() {
        Object menu = screen();
        // The title and level-select tables are both reached from the same screen object, through
        // its "menu" and "buttons" fields.
        tap(((CellTable) get(menu, "menu", "menuGroup")).actorAt(2));
        tap(((CellTable[]) get(menu, "buttons", "levelGroups"))[0].actorAt(3));
        assertEquals(3, state());
    }

    private String opened() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void helpShowsTheScreensTextAndTheSameButtonCloses() {
        tap(hud(0));
        assertEquals(1, GameSettings.windowId);
        assertEquals(word("Msg1"), text(popup("text").getSlot(0)));
        tap(hud(0));
        assertEquals(0, GameSettings.windowId);
    }

    @Test
    public void optionsCycleAndSaveAndAnotherLanguageReloadsTexts() {
        tap(hud(1));
        assertEquals(2, GameSettings.windowId);
        CellTable options = popup("optionTable");
        // Each of slots 1 to 5 is tapped once. The joined string lists SOUND, SLOT, TYPE, NUM and
        // SHUFFLE in slot order.
        for (int i = 1; i <= 5; i++) tap(options.getSlot(i));
        assertEquals(word("Sound") + word("Off"), text(options.getSlot(1)));
        assertEquals(word("Type") + word("Bamboos"), text(options.getSlot(3)));
        assertEquals("0 1 1 0 1", pref("SOUND") + " " + pref("SLOT") + " " + pref("TYPE") + " " + pref("NUM") + " " + pref("SHUFFLE"));

        // Slot 0 only changes the label, and LANG stays 0. Confirming with messageTable slot 1
        // stores LANG 1, closes the window, reloads the texts and font, and rebuilds the help
        // button. The state stays 1 and the sound option survives.
        tap(options.getSlot(0));
        assertEquals(word("_TW") + word("TW"), text(options.getSlot(0)));
        assertEquals(0, pref("LANG"));
        b oldHelp = hud(0);
        tap(popup("messageTable").getSlot(1));
        assertEquals(0, GameSettings.windowId);
        assertEquals(1, pref("LANG"));
        assertEquals("說明", word("Help"));
        assertTrue(GameAsset.skin.a("font", BitmapFont.class) instanceof LineBreakFont);
        assertNotSame(oldHelp, hud(0));
        assertEquals(1, state());
        tap(hud(1));
        assertEquals(word("Sound") + word("Off"), text(popup("optionTable").getSlot(1)));
    }

    @Test
    public void touchOutsideClosesAndTheSeventhVersionTapSetsHelp() {
        tap(hud(1));
        b oldHelp = hud(0);
        // A touch outside closes the window without rebuilding the HUD, so the same help actor
        // remains.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        frames(500);
        assertEquals(0, GameSettings.windowId);
        assertSame(oldHelp, hud(0));

        tap(hud(1));
        b version = popup("messageTable").getSlot(2);
        // Six taps on the version cell change nothing. The seventh stores HELP 1 and closes the
        // window.
        for (int i = 0; i < 6; i++) tap(version);
        assertEquals(2, GameSettings.windowId);
        assertEquals(0, pref("HELP"));
        tap(version);
        assertEquals(1, pref("HELP"));
        assertEquals(0, GameSettings.windowId);
    }

    @Test
    public void returnWindowStepsJumpsRatesOnceAndLeaves() {
        // With A11 at 2 and SCORE at 10, the help text starts with Target0, whose {0} holds
        // Target2 with its own {0} set to "1".
        OptionManager.setInt("A11", 2);
        OptionManager.setInt("SCORE", 10);
        play();
        tap(hud(0));
        assertTrue(text(popup("text").getSlot(0)).startsWith(word("Target0").replace("{0}", word("Target2").replace("{0}", "1"))));
        tap(hud(0));

        tap(hud(2));
        assertEquals(3, GameSettings.windowId);
        CellTable stages = popup("stageTable");
        // Slot 2 steps to stage 2, shown in slot 4. Tapping slot 4 jumps there, closes the window
        // and stores 2 in A01.
        tap(stages.getSlot(2));
        assertEquals(word("Stage") + " 2", text(stages.getSlot(4)));
        tap(stages.getSlot(4));
        assertEquals(0, GameSettings.windowId);
        assertEquals(2, pref("A01"));

        tap(hud(2));
        CellTable menu = popup("menuTable");
        // The first rating tap opens the link, sets RATE to 1 and raises the score from 10 to 210.
        // A second tap opens the link again, but the score stays 210.
        tap(menu.getSlot(0));
        assertEquals(word("RateUsAndroid"), opened());
        assertEquals(1, pref("RATE"));
        assertEquals(210, pref("SCORE"));
        tap(hud(2));
        tap(menu.getSlot(0));
        assertEquals(word("RateUsAndroid"), opened());
        assertEquals(210, pref("SCORE"));

        tap(hud(2));
        tap(menu.getSlot(1));
        assertEquals(word("MoreGameAndroid"), opened());
        tap(hud(2));
        // The stage table found earlier is reused after the window reopens, and its slot 5 leaves
        // play for the title.
        tap(stages.getSlot(5));
        assertEquals(1, state());
    }

    @Test
    public void stepsStopAtTheSliderBoundsAndAHeldStepRepeats() {
        // With A11 at 3, a left step at stage 1 stays at 1. Holding the right step for 3000 ms
        // repeats up to stage 4, and a further tap stays at 4.
        OptionManager.setInt("A11", 3);
        play();
        tap(hud(2));
        CellTable stages = popup("stageTable");
        tap(stages.getSlot(0));
        assertEquals(word("Stage") + " 1", text(stages.getSlot(4)));

        b right = stages.getSlot(2);
        com.badlogic.gdx.math.k at = right.b(new com.badlogic.gdx.math.k(right.j_2 / 2, right.k / 2));
        touch(MotionEvent.ACTION_DOWN, at.d, at.e);
        frames(3000);
        touch(MotionEvent.ACTION_UP, at.d, at.e);
        frames(500);
        assertEquals(word("Stage") + " 4", text(stages.getSlot(4)));
        tap(right);
        assertEquals(word("Stage") + " 4", text(stages.getSlot(4)));
    }
}
