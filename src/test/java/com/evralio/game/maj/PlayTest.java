/*
 * Plays levels of the three modes through taps on the play screen's pad and strip, and checks the
 * judged messages, the stored score and stage counters, and the hands against lines read straight
 * from the level files. play() sets SCORE to 2000 and the mode, then goes to level select, back to
 * a new title and into level select again, so the chosen level is unlocked. playScreen keeps the
 * screen found there for the field, pad and control helpers. The static GameScreen methods are
 * also called on hands worked out by hand, and every level file is read through
 * ChecksumFileReader.
 */
package com.evralio.game.maj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;

import com.badlogic.gdx.math.k;
import com.badlogic.gdx.scenes.scene2d.b;
import com.evralio.game.asset.core.config.BuildConfig;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.LineReader;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.TripleTable;
import com.evralio.game.maj.data.Bookmarks;
import com.evralio.game.maj.data.ChecksumFileReader;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameConfig;
import com.evralio.game.maj.screen.BoardScreen;
import com.evralio.game.maj.screens.GameScreen;
import com.evralio.game.maj.screens.state.GameState;

import org.junit.Test;

/** The play screen (answers, stages, bookmarks, drag), its answer rules, the level files and the hint window. */
public class PlayTest extends GameTest {

    /**
     * Stays null until play() runs, so the helpers that read it work only after play().
     */
    private Object playScreen;

    private void start() {
        tap(((CellTable) screen("menu", "menuGroup")).actorAt(2));
    }

    /** Title start, back to a new menu that reads the score, start again, then the level's button. */
    private void play(int mode, int level) {
        OptionManager.setInt("SCORE", 2000);
        OptionManager.setInt("MODE", mode);
        start();
        tap(GameState.scoreHud.layout.rightTable.getSlot(2));
        start();
        // Level buttons start at actor 3, so level n is actor 3 + n.
        tap(((CellTable[]) screen("buttons", "levelGroups"))[mode].actorAt(3 + level));
        assertEquals(3, state());
        playScreen = screen();
    }

    private String field(String name) {
        return (String) get(playScreen, name);
    }

    private CellTable pad() {
        return (CellTable) get(playScreen, "pad", "buttons");
    }

    private b control(int index) {
        return ((TripleTable) get(playScreen, "strip", "table")).rightTable.getSlot(index);
    }

    /** Toggles the digits and presses Enter; returns the judged message. */
    private String enter(String digits) {
        // Digit t maps to pad actor t - '1', so "61" taps actors 5 and 0, and actor 9 is Enter.
        for (char t : digits.toCharArray()) tap(pad().getActor(t - '1'));
        tap(pad().getActor(9));
        return (String) get(playScreen, "help", "message", "text");
    }

    private static String word(String key) {
        return GameAsset.bundle.a(key);
    }

    private void closeWindow() {
        // The touch at (5, 5) lands outside the window, and 1000 ms of frames let it close before
        // windowId is checked.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        frames(1000);
        assertEquals(0, GameSettings.windowId);
    }

    private String wrongDigit() {
        // Scans upward from '1' for the first character that is not in the answer; an answer of
        // "47" gives "1".
        for (char t = '1'; ; t++) if (field("answer").indexOf(t) < 0) return "" + t;
    }

    /** A wrong answer opens the hint window; after reset a part is almost; the rest solves it. */
    private void wrongAlmostRight() {
        // The answer is kept before the wrong try, and strip control 1 then resets the selection
        // so the second try starts empty.
        String answer = field("answer");
        assertEquals(word("StageBad"), enter(wrongDigit()));
        assertEquals(4, GameSettings.windowId);
        closeWindow();
        tap(control(1));
        assertEquals(word("StageAlmost"), enter(answer.substring(0, 1)));
        assertEquals(0, GameSettings.windowId);
        assertEquals(word("StageGood"), enter(answer.substring(1)));
        frames(3000);
    }

    private static String line(int mode, int level, int stage) {
        ChecksumFileReader file = new ChecksumFileReader(GameConfig.tempPaths[mode][level], mode, level);
        return LineReader.readLine(file.reader, stage - 1, file.maxLength);
    }

    private static int limit(int mode, int level) {
        // The stage limit is stored under the key that getLimitCounts gives for this mode and
        // level.
        return OptionManager.getInt(GameConfig.getLimitCounts()[mode][level]);
    }

    @Test
    public void drawModeAnswersAndASolvedStageAdvances() {
        play(0, 0);
        assertEquals(line(0, 0, 1), field("hand"));
        wrongAlmostRight();
        assertEquals(2004, OptionManager.getInt("SCORE"));
        assertEquals(2, OptionManager.getInt("A01"));
        assertEquals(line(0, 0, 2), field("hand"));
    }

    @Test
    public void discardModeAtTheLastStageStaysThereAndAFirstTrySolveGetsHalfAgain() {
        int last = limit(1, 0);
        // With S01 at the last stage, a solve on the first try scores 6 plus half again, 3, for
        // 2009. The counter and the hand both stay on the last stage.
        OptionManager.setInt("S01", last);
        play(1, 0);
        String hand = field("hand");
        assertEquals(line(1, 0, last), hand);
        assertEquals(word("StageGood"), enter(field("answer")));
        frames(3000);
        assertEquals(2000 + 6 + 3, OptionManager.getInt("SCORE"));
        assertEquals(last, OptionManager.getInt("S01"));
        assertEquals(hand, field("hand"));
        wrongAlmostRight();
        assertEquals(last, OptionManager.getInt("S01"));
    }

    @Test
    public void efficiencyModeAnswersAndASolvedStageAdvances() {
        play(2, 0);
        wrongAlmostRight();
        // Mode 2 keeps its stage in D01.
        assertEquals(2, OptionManager.getInt("D01"));
        assertEquals(line(2, 0, 2), field("hand"));
    }

    @Test
    public void theStripBookmarksThisStageAndRemovesItAgain() {
        play(0, 0);
        // Strip control 0 stores formatKey(0, 1) followed by the hand in bookmark slot 0 and
        // checks itself. A second tap empties the slot and unchecks it.
        tap(control(0));
        assertEquals(Bookmarks.formatKey(0, 1) + field("hand"), Bookmarks.getBookmarkData(0));
        assertTrue((Boolean) get(control(0), "checked"));
        tap(control(0));
        assertEquals("", Bookmarks.getBookmarkData(0));
        assertFalse((Boolean) get(control(0), "checked"));
    }

    private void drag(b tile, float x, float y) {
        // The press starts at the tile's middle, half of j_2 across and half of k up, passed
        // through tile.b. The 100 ms between down and move let the drag start.
        k from = tile.b(new k(tile.j_2 / 2, tile.k / 2));
        touch(MotionEvent.ACTION_DOWN, from.d, from.e);
        frames(100);
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1000);
    }

    @Test
    public void aTileDraggedToTheOtherRackMovesThereAndTheRacksStayBalanced() {
        play(0, 3);
        BoardScreen board = (BoardScreen) get(playScreen, "board");
        CellTable[] racks = board.racks;
        // Level 3 of mode 0 starts with 5 tiles in rack 0 and 8 in the full rack 1. A drop onto
        // rack 1 pushes its first tile to the end of rack 0, so the counts stay 5 and 8, and the
        // pushed value lands at index 4.
        assertEquals(5, racks[0].cellCount());
        assertEquals(8, racks[1].cellCount());
        // onto a full rack: its first tile moves on to the end of the other
        b tile = racks[0].actorAt(0), target = racks[1].actorAt(3);
        int value = board.rackValues[0].a(0), pushed = board.rackValues[1].a(0);
        k to = target.b(new k(target.j_2 / 2, target.k / 2));
        drag(tile, to.d, to.e);
        assertEquals(5, racks[0].cellCount());
        assertEquals(8, racks[1].cellCount());
        int at = -1;
        for (int i = 0; i < 8; i++) if (racks[1].actorAt(i) == tile) at = i;
        assertTrue(at >= 0 && tile.f_3);
        assertEquals(value, (int) board.rackValues[1].a(at));
        assertEquals(pushed, (int) board.rackValues[0].a(4));
        // past the last tile of a rack's row: appended
        tile = racks[1].actorAt(0);
        value = board.rackValues[1].a(0);
        // The point is one spacing past the right edge of rack 0, at half its height. The tile
        // becomes actor 5 and the rack grows to 6.
        to = racks[0].b(new k(racks[0].j_2 + board.spacing, racks[0].k / 2));
        drag(tile, to.d, to.e);
        assertEquals(6, racks[0].cellCount());
        assertEquals(tile, racks[0].actorAt(5));
        assertEquals(value, (int) board.rackValues[0].a(5));
    }

    /** Hands worked out by hand. */
    @Test
    public void answersFollowTheRulesOfEachMode() {
        // 5677 + 4 = 456 77, + 7 = 567 77
        assertEquals("47", GameScreen.answer(0, "5677"));
        // + 1 = 111 11 234 would need a fifth 1; + 4 = 111 123 44
        assertEquals("4", GameScreen.answer(0, "1111234"));
        // the nine gates wait on every tile
        assertEquals("123456789", GameScreen.answer(0, "1112345678999"));
        // 1237 waits on 7, 1236 on 6; no other discard leaves a wait
        assertEquals("67", GameScreen.answer(1, "12367"));
        // 1111456 waits only on a fifth 1; 1114567 waits on 4 and 7
        assertEquals("1", GameScreen.answer(1, "11114567"));
        // only 3379 waits (on 8, four left); every other discard leaves no wait
        assertEquals("4", GameScreen.answer(2, "33479"));
        // after 2: 1 3 5 6 8 help, 2+4+2+4+4 = 16 left; after 1: 14, after 4, 5, 7 or 9: 12
        assertEquals("2", GameScreen.answer(2, "11245579"));
        // count turns the hand into per-tile counts, which draws and left read. draws lists the
        // helpful tiles for discard 2 in ascending order.
        int[] counts = GameScreen.count("11245579");
        assertEquals("13568", GameScreen.draws(counts, 2, true));
        assertEquals(16, GameScreen.left(counts, "13568"));
    }

    @Test
    public void everyLevelFilePassesItsChecksumAndHoldsItsStagesAndAnotherLevelsFileFails() {
        try {
            // Covers all 12 files, 3 modes by 4 levels. Reading stops when readLine returns null,
            // every line must give a non-empty answer, and the number of lines must equal the
            // stored limit.
            for (int mode = 0; mode < 3; mode++) {
                for (int level = 0; level < 4; level++) {
                    ChecksumFileReader file = new ChecksumFileReader(GameConfig.tempPaths[mode][level], mode, level);
                    int n = 0;
                    for (String hand; (hand = LineReader.readLine(file.reader, n, file.maxLength)) != null; n++) {
                        assertFalse(hand, GameScreen.answer(mode, hand).isEmpty());
                    }
                    assertEquals(limit(mode, level), n);
                }
            }
            assertFalse(BuildConfig.hadError);
            // Opening level 1's file as mode 0 level 0 sets the static error flag, and finally
            // clears it so later tests start clean.
            new ChecksumFileReader(GameConfig.tempPaths[0][1], 0, 0);
            assertTrue(BuildConfig.hadError);
        } finally {
            BuildConfig.hadError = false;
        }
    }

    @Test
    public void hintWindowShowsTheRowsOfTheChoiceOfflineANoticeAndTheVideoTheAnswer() {
        play(1, 0);
        // Mode 1 level 0 starts with the hand "12367", whose answer is "67", so a choice of 6 and
        // 1 is judged wrong and opens window 4.
        assertEquals("12367", field("hand"));
        Object popup = GameState.gameScreen;
        CellTable hand = (CellTable) get(popup, "hand"), draws = (CellTable) get(popup, "drawRow");
        CellTable occur = (CellTable) get(popup, "occurRow");
        // discard 6 leaves a wait on 7, three left; discard 1 leaves none
        enter("61");
        assertEquals(4, GameSettings.windowId);
        assertNotNull(hand.a_4);
        // The window's hand row has 3 tiles. Each choice has a draw row, one tile for 6 and none
        // for 1, and an occurrence count of "3" and "0".
        assertEquals(3, hand.getActorCount());
        assertEquals(1, ((CellTable) draws.getActor(1)).getActorCount());
        assertEquals(0, ((CellTable) draws.getActor(2)).getActorCount());
        assertEquals("3", text(occur.getActor(1)));
        assertEquals("0", text(occur.getActor(2)));
        closeWindow();

        // The network is saved so it can be restored once the offline case is checked.
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // Offline, the same wrong entry opens window 4 with the hand row's a_4 null and dimLabel's
        // set.
        tap(control(1));
        enter("1");
        assertEquals(4, GameSettings.windowId);
        assertNull(hand.a_4);
        assertNotNull(((b) get(popup, "dimLabel")).a_4);
        closeWindow();
        shadowOf(manager).setActiveNetworkInfo(network);

        tap(control(1));
        enter("1");
        Object ad = get(activity, "interstitialAd");
        int shows = (Integer) get(ad, "shows");
        // With the network back, watchRow slot 0 shows the interstitial once. After 1500 ms the
        // window stays open with showAnswer set, both choices now show "3", and watchRow's a_4 is
        // null.
        tap(((CellTable) get(popup, "watchRow")).getSlot(0));
        frames(1500);
        assertEquals(shows + 1, (int) (Integer) get(ad, "shows"));
        assertEquals(4, GameSettings.windowId);
        assertTrue(GameState.gameScreen.showAnswer);
        assertEquals(3, hand.getActorCount());
        assertEquals("3", text(occur.getActor(1)));
        assertEquals("3", text(occur.getActor(2)));
        assertNull(((b) get(popup, "watchRow")).a_4);
    }
}
