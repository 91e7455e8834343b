/*
 * Tests the bookmark screen end to end. Each test saves bookmarks straight into Bookmarks, opens
 * the screen through the menu's options bar, taps its actors, then checks the saved data string,
 * the shown labels and rows, the MODE option and the screen id. The helpers find the menu among
 * the root's children and read its list by position, three rows per bookmark, so any change to the
 * list's row layout also changes them.
 */
package com.evralio.game.maj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.TripleTable;
import com.evralio.game.maj.data.Bookmarks;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameConfig;
import com.evralio.game.maj.screens.state.GameState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Bookmark screen: opened by the options bar's bookmark button, it lists, moves and plays the saved stages. */
public class BookmarkTest extends GameTest {

    /** Adds a bookmark to a mode's list as the play screen's bookmark button does. */
    private static void bookmark(int mode, int level, int stage, String tiles) {
        String data = Bookmarks.getBookmarkData(mode);
        // The ";" is added only when the mode already has data, so a first bookmark has no leading
        // separator; the strings expected below show each entry as key then tiles, so level 1
        // stage 2 with 1112345 is "1-2-1112345".
        Bookmarks.saveBookmarkData(mode, (data.isEmpty() ? "" : data + ";") + Bookmarks.formatKey(level, stage) + tiles);
    }

    @SuppressWarnings("unchecked")
    private static List<b> children(b group) {
        // Reads the group's children field by reflection through GameTest.get.
        return (List<b>) get(group, "children");
    }

    /** Taps the bookmark button of the menu's options bar; returns the bookmark screen's menu. */
    private CellTable openBookmarks() {
        // Iterates over a copy because the tap runs frames that can rebuild the root's children
        // while the loop is still going.
        for (b actor : new ArrayList<>(children(GameState.rootGroup.d))) {
            if (actor instanceof TripleTable) tap(((TripleTable) actor).centerTable.actorAt(0));
        }
        // 4 is the screen id of the bookmark screen; the play screen sets 3, as GameScreen's
        // constructor does.
        assertEquals(4, state());
        for (b actor : children(GameState.rootGroup.d)) {
            // Picks the first CellTable that has more than six actors and whose actor at index 6
            // has that type; list() reads the rows from that actor.
            if (actor instanceof CellTable && ((CellTable) actor).t.b > 6
                    && ((CellTable) actor).getActorAt(6) instanceof com.badlogic.gdx.scenes.scene2d.ui.d) {
                return (CellTable) actor;
            }
        }
        throw new AssertionError("no bookmark menu");
    }

    /** The list under the menu: an entry row and two tile rows a bookmark, then the closing frame or empty note. */
    private static CellTable list(CellTable menu) {
        return (CellTable) children(menu.getActorAt(6)).get(0);
    }

    private static CellTable entry(CellTable menu, int index) {
        // Each bookmark takes three rows, an entry row and two tile rows, so entry n starts at row
        // 3n.
        return (CellTable) list(menu).getActor(index * 3);
    }

    private static List<String> shown(CellTable menu) {
        List<String> labels = new ArrayList<>();
        // The i + 1 bound skips the closing row. With two bookmarks the list has 7 rows, so i is 0
        // and then 3; with only the empty note it has 1 row and the loop does not run. Actor 3 of
        // an entry row holds the label.
        for (int i = 0; i + 1 < list(menu).getActorCount(); i += 3) labels.add(text(entry(menu, i / 3).getActor(3)));
        return labels;
    }

    private static String label(int mode, int level, int stage) {
        return GameAsset.bundle.a(GameConfig.levelNames[mode][level]) + "\n" + stage;
    }

    @Test
    public void listShowsEachBookmarkWithLevelStageAndTiles() {
        bookmark(0, 1, 3, "1112345");
        bookmark(0, 3, 2, "1112345678999");
        CellTable menu = openBookmarks();

        assertEquals(GameAsset.bundle.a("DrawMode"), text(menu.getActor(2)));
        assertEquals(List.of(label(0, 1, 3), label(0, 3, 2)), shown(menu));
        CellTable list = list(menu);
        // 7 rows is two bookmarks times three plus the closing row. Each bookmark's two tile rows
        // together hold as many tiles as its hand: 7 and 13.
        assertEquals(7, list.getActorCount());
        assertEquals(7, ((CellTable) list.getActor(1)).getActorCount() + ((CellTable) list.getActor(2)).getActorCount());
        assertEquals(13, ((CellTable) list.getActor(4)).getActorCount() + ((CellTable) list.getActor(5)).getActorCount());
        assertFalse(((CellTable) list.getActor(6)).getActor(0) instanceof Label);
    }

    @Test
    public void modeArrowsSwitchModeAndRebuildList() {
        bookmark(0, 0, 2, "1123");
        bookmark(2, 2, 4, "12345678");
        CellTable menu = openBookmarks();
        // The left arrow (actor 1) is off at mode 0, and the right arrow (actor 3) is off at mode
        // 2.
        assertFalse(menu.getActor(1).f_3);

        tap(menu.getActor(3));
        assertEquals(1, OptionManager.getInt("MODE"));
        assertEquals(GameAsset.bundle.a("DiscardMode"), text(menu.getActor(2)));
        assertEquals(1, list(menu).getActorCount());
        // A mode with no bookmarks shows the NoBookmark note as its only row.
        assertEquals(GameAsset.bundle.a("NoBookmark"), text(((CellTable) list(menu).getActor(0)).getActor(0)));

        tap(menu.getActor(3));
        assertEquals(GameAsset.bundle.a("EfficiencyMode"), text(menu.getActor(2)));
        assertEquals(List.of(label(2, 2, 4)), shown(menu));
        assertFalse(menu.getActor(3).f_3);

        tap(menu.getActor(1));
        tap(menu.getActor(1));
        assertEquals(0, OptionManager.getInt("MODE"));
        assertEquals(List.of(label(0, 0, 2)), shown(menu));
    }

    @Test
    public void upAndDownMoveBookmarkAndSaveOrder() {
        bookmark(0, 0, 1, "1123");
        bookmark(0, 1, 2, "1112345");
        bookmark(0, 2, 3, "1122334");
        CellTable menu = openBookmarks();

        // Actor 2 of an entry moves it down and actor 1 moves it up. The data string shows each
        // move is saved at once.
        tap(entry(menu, 0).getActor(2));
        assertEquals("1-2-1112345;0-1-1123;2-3-1122334", Bookmarks.getBookmarkData(0));
        assertEquals(List.of(label(0, 1, 2), label(0, 0, 1), label(0, 2, 3)), shown(menu));

        tap(entry(menu, 2).getActor(1));
        assertEquals("1-2-1112345;2-3-1122334;0-1-1123", Bookmarks.getBookmarkData(0));
        assertEquals(List.of(label(0, 1, 2), label(0, 2, 3), label(0, 0, 1)), shown(menu));
    }

    @Test
    public void firstCannotMoveUpNorLastDown() {
        bookmark(0, 0, 1, "1123");
        bookmark(0, 1, 2, "1112345");
        CellTable menu = openBookmarks();

        // Moving the first entry up and the last one down leaves both the order and the saved data
        // unchanged.
        tap(entry(menu, 0).getActor(1));
        tap(entry(menu, 1).getActor(2));
        assertEquals("0-1-1123;1-2-1112345", Bookmarks.getBookmarkData(0));
        assertEquals(List.of(label(0, 0, 1), label(0, 1, 2)), shown(menu));
    }

    /** The player has solved stages 1 to 3 of Normal in DiscardMode, so stage 4 is the farthest in reach. */
    private static void reachStageFour() {
        // Starting from stage 1, three advances leave the primary value at 4.
        for (int i = 0; i < 3; i++) GameConfig.advancePrimary(1, 1);
    }

    @Test
    public void goPlaysOnlyAStageWithinReach() {
        reachStageFour();
        bookmark(1, 1, 5, "11123456");
        bookmark(1, 1, 2, "11123456");
        OptionManager.setInt("MODE", 1);
        CellTable menu = openBookmarks();

        // Stage 5 is past reach, so the screen stays at 4 and the primary value stays 4. Stage 2
        // opens the play screen (id 3), sets the primary value to 2 and saves that bookmark's mode
        // and level as MODE and LEVEL.
        tap(entry(menu, 0).getActor(5));
        assertEquals(4, state());
        assertEquals(4, GameConfig.getPrimaryValue(1, 1));

        tap(entry(menu, 1).getActor(5));
        assertEquals(3, state());
        assertEquals(2, GameConfig.getPrimaryValue(1, 1));
        assertEquals(1, OptionManager.getInt("MODE"));
        assertEquals(1, OptionManager.getInt("LEVEL"));
    }
}
