/*
 * Checks how options are kept in the "MahjongTricks" SharedPreferences file and how the game
 * reacts when stored or in-memory values change behind it. launch() is overridden with an empty
 * body, so nothing starts before a test. Each test writes its preferences first and then calls
 * super.launch(), and a later launch after destroy reads the file again. Damage shows through the
 * static BuildConfig.hadError flag and log lines. The upgrade tests build a save from the
 * SaveUpgrader.Steps checksum tables, which are read reflectively.
 */
package com.evralio.game.maj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.evralio.game.asset.core.config.BuildConfig;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.prefs.SplitValueStore;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameConfig;
import com.evralio.game.maj.data.SaveUpgrader;
import com.evralio.game.maj.screen.TitleScreen;
import com.evralio.game.maj.screens.state.GameState;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Options in the "MahjongTricks" preferences, the B01 and split-value checks, and the upgrade of older saves. */
public class SaveTest extends GameTest {

    /** Each test writes its preferences first and then starts the game. */
    @Before
    @Override
    public void launch() {
    }

    @Test
    public void optionsPersistWithTheirChecksumAcrossARestart() {
        super.launch();
        // The first launch writes SOUND as 1, and B01 changes whenever an option is written, so it
        // follows the stored values.
        assertEquals(1, prefs().getInt("SOUND", -1));
        String checksum = prefs().getString("B01", "");
        OptionManager.setInt("SCORE", 42);
        assertEquals(42, prefs().getInt("SCORE", 0));
        assertNotEquals(checksum, prefs().getString("B01", ""));
        // Entering play moves SplitValueStore.index to a different slot, and the score still reads
        // 42 through it.
        int index = SplitValueStore.index;
        play();
        assertNotEquals(index, SplitValueStore.index);
        assertEquals(42, OptionManager.getInt("SCORE"));
        assertFalse(BuildConfig.hadError);
        // After a full destroy and a new launch, the score HUD shows the saved 42 and A01 reads 1,
        // with no checksum error.
        controller.pause().stop().destroy();
        super.launch();
        assertFalse(BuildConfig.hadError);
        assertEquals(GameAsset.bundle.a("Score") + " 42", text(GameState.scoreHud.layout.leftTable.getSlot(0)));
        assertEquals(1, OptionManager.getInt("A01"));
    }

    @Test
    public void aStoredValueChangedBehindTheGameFailsTheChecksumAndStopsSaving() {
        super.launch();
        controller.pause().stop().destroy();
        // Writing SCORE straight into the file leaves B01 unchanged, so the next launch logs
        // CHECKSUM INT ERROR. Later option writes no longer reach the file, and SOUND stays 1.
        prefs().edit().putInt("SCORE", 500).commit();
        super.launch();
        assertTrue(BuildConfig.hadError);
        assertTrue(logged("CHECKSUM INT ERROR"));
        OptionManager.setInt("SOUND", 0);
        assertEquals(1, prefs().getInt("SOUND", -1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSplitValueChangedInMemoryFailsTheCheckOfTheNextRewrite() {
        super.launch();
        // The store's values map is reached reflectively under the current name, and entry "0" is
        // set to 1000. Tapping HUD slot 0 then leads to a rewrite that logs CHECK MEM ERROR.
        String key = SplitValueStore.names[SplitValueStore.index];
        ((Map<String, Map<String, Integer>>) get(SplitValueStore.class, "values")).get(key).put("0", 1000);
        tap(GameState.scoreHud.layout.rightTable.getSlot(0));
        assertTrue(BuildConfig.hadError);
        assertTrue(logged("CHECK MEM ERROR"));
    }

    @Test
    public void aChangedStoredLevelChecksumFailsTheCheckOfTheLevelFile() {
        super.launch();
        // A41 is given row 1's first checksum from the version three table, and opening mode 0
        // level 0 then logs CHECKSUM FILE ERROR.
        OptionManager.setAll(new String[] {"A41"}, new String[] {SaveUpgrader.Steps.checksumsV3[1][0]});
        play();
        assertTrue(BuildConfig.hadError);
        assertTrue(logged("CHECKSUM FILE ERROR"));
    }

    @Test
    public void aVersionOneSaveGetsTheVersionTwoChecksumsThenTheVersionThreeUpgrade() {
        // After a version one save is upgraded, each secondary code of modes 0 and 1 holds the
        // version two checksum, B02 holds row 3's second value, and the saved stage 5 reads back
        // as 6 under A01.
        String[][] checksumsV2 = table("checksumsV2");
        save(table("checksumsV1"));
        super.launch();
        for (int mode = 0; mode < 2; mode++) {
            for (int level = 0; level < 4; level++) {
                assertEquals(checksumsV2[mode][level], prefs().getString(GameConfig.secondaryCodes[mode][level], ""));
            }
        }
        assertEquals(SaveUpgrader.Steps.checksumsV3[3][1], prefs().getString("B02", ""));
        assertEquals(6, OptionManager.getInt("A01"));
        assertFalse(BuildConfig.hadError);
    }

    @Test
    public void aVersionTwoSaveMovesTheStagesAndBookmarksOfTheFirstTwoModesAndRewritesTheThirdRow() {
        save(table("checksumsV2"));
        // D41 is written with row 0's value and is rewritten to row 2's. The stages and bookmarks
        // of modes 0 and 1 move from 5 to 6, mode 2's stay at 5, and A04 reads 2.
        prefs().edit().putString("D41", SaveUpgrader.Steps.checksumsV3[0][0]).commit();
        super.launch();
        assertFalse(BuildConfig.hadError);
        assertEquals(SaveUpgrader.Steps.checksumsV3[2][0], prefs().getString("D41", ""));
        assertEquals(6, prefs().getInt("A01", 0));
        assertEquals(2, OptionManager.getInt("A04"));
        assertEquals(6, OptionManager.getInt("S01"));
        assertEquals(5, OptionManager.getInt("D01"));
        assertEquals("1-6-1112345678999", prefs().getString("BM_DATA0", ""));
        assertEquals("1-6-1112345678999", prefs().getString("BM_DATA1", ""));
        assertEquals("1-5-1112345678999", prefs().getString("BM_DATA2", ""));
    }

    /** Start, then the first level of the first mode: the play screen reads its level file. */
    private void play() {
        tap(((TitleScreen) screen("menu")).menuGroup.actorAt(2));
        tap(((CellTable[]) screen("buttons", "levelGroups"))[0].actorAt(3));
        assertEquals(3, state());
    }

    /** A save of an older data version: its language, checksums and marker, stage 5 and a bookmark of it in each mode. */
    private static void save(String[][] checksums) {
        SharedPreferences.Editor save = prefs().edit();
        for (int mode = 0; mode < 3; mode++) {
            // The inner condition mode < 2 skips the level checksums of mode 2, whose row holds
            // B01 and B02 instead.
            for (int level = 0; mode < 2 && level < 4; level++) {
                save.putString(GameConfig.secondaryCodes[mode][level], checksums[mode][level]);
            }
            // Each mode gets stage 5 under its first primary code and a bookmark "1-5-" followed
            // by the nine gates hand.
            save.putInt(GameConfig.primaryCodes[mode][0], 5).putString("BM_DATA" + mode, "1-5-1112345678999");
        }
        save.putInt("LANG", 0).putString("B01", checksums[2][0]).putString("B02", checksums[2][1]).commit();
    }

    private static String[][] table(String name) {
        return (String[][]) get(SaveUpgrader.Steps.class, name);
    }

    /**
     * The same preference file the game writes, read through the Robolectric application so tests
     * can inspect or change it directly.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MahjongTricks", Context.MODE_PRIVATE);
    }
}
