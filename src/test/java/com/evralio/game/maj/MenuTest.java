/*
 * Walks the title and level-select screens by tapping actors looked up reflectively by the base
 * class, then checks state numbers, stored options and actor fields. Options written through
 * OptionManager take effect only after restart(), which returns to a new menu that reads them
 * again. Level groups are indexed by mode. Within a group, actor 3 is level 0, the next actors are
 * the later levels, and actor 6 is the last.
 */
package com.evralio.game.maj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.i;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.core.timer.TripleTable;
import com.evralio.game.core.ui.BadgeScreen;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.screen.OptionsScreen;
import com.evralio.game.maj.screen.TitleScreen;
import com.evralio.game.maj.screens.state.GameState;

import org.junit.Test;

/** Title menu, level select with its locks and NEW badge, the options bar, and quitting back to the menu. */
public class MenuTest extends GameTest {

    @Test
    public void startHidesTitleAndShowsLevelSelectWithOptionsBar() {
        TitleScreen title = (TitleScreen) screen("menu");
        // Before start the title group's a_4 is set; after start it is null, while each level
        // group and the options bar have one.
        assertNotNull(title.menuGroup.a_4);
        CellTable tiles = (CellTable) title.menuGroup.actorAt(1);
        // The title's tile group holds seven cells.
        assertEquals(7, tiles.cellCount());
        start();
        assertEquals(2, state());
        assertNull(title.menuGroup.a_4);
        for (CellTable group : levels()) assertNotNull(group.a_4);
        assertNotNull(((OptionsScreen) screen("effects")).optionsGroup.a_4);
    }

    @Test
    public void arrowsSlideToTheNextOrPreviousModeWhereOneExists() {
        start();
        CellTable arrows = arrows();
        // Modes run from 0 to 2. At mode 0 the left arrow's f_3 is false, in the middle both are
        // true, and at mode 2 the right arrow's is false.
        assertFalse(arrows.actorAt(0).f_3);
        tap(arrows.actorAt(2));
        assertMode(1);
        assertTrue(arrows.actorAt(0).f_3 && arrows.actorAt(2).f_3);
        tap(arrows.actorAt(2));
        assertMode(2);
        assertFalse(arrows.actorAt(2).f_3);
        tap(arrows.actorAt(0));
        assertMode(1);
    }

    @Test
    public void levelBelowItsScoreIsLockedExceptTheLastWhileHelpIsOne() {
        start();
        CellTable modes = levels()[0];
        // With the stored options of a fresh launch, level 0 shows i.a. Level 1 shows the unlock
        // label for a score of 80 and i.b, and tapping it leaves the state at 2, so it does not
        // open.
        assertEquals(i.a, modes.actorAt(3).e_3);
        assertEquals(GameAsset.bundle.a("ScoreUnlock") + " 80", text(modes.actorAt(4)));
        assertEquals(i.b, modes.actorAt(4).e_3);
        assertEquals("..", text(modes.actorAt(6)));
        tap(modes.actorAt(4));
        assertEquals(2, state());
        // With SCORE 100 and HELP 1, level 1 opens. Level 2 now asks for 260, and the last level
        // shows i.a even though the score is below that.
        OptionManager.setInt("SCORE", 100);
        OptionManager.setInt("HELP", 1);
        restart();
        modes = levels()[0];
        assertEquals(i.a, modes.actorAt(4).e_3);
        assertEquals(GameAsset.bundle.a("ScoreUnlock") + " 260", text(modes.actorAt(5)));
        assertEquals(i.a, modes.actorAt(6).e_3);
    }

    @Test
    public void openLevelStoresItAndStartsPlayAndModeTwoClearsTheNewBadge() {
        OptionManager.setInt("HELP", 1);
        restart();
        b badge = ((BadgeScreen) screen("buttons", "boardScreen")).badge;
        assertNotNull(badge.a_4);
        tap(arrows().actorAt(2));
        tap(arrows().actorAt(2));
        // After two steps right to mode 2, the badge's h_2 lies strictly between 0 and the screen
        // width.
        assertTrue(badge.h_2 > 0 && badge.h_2 < Layout.screenWidth);
        // Actor 6 of group 2 is level 3 of mode 2. Opening it stores MODE and LEVEL, copies them
        // into LAST_MODE and LAST_LEVEL, and sets the low bit of NEW.
        tap(levels()[2].actorAt(6));
        assertEquals(3, state());
        assertEquals(2, OptionManager.getInt("MODE"));
        assertEquals(3, OptionManager.getInt("LEVEL"));
        assertEquals(2, OptionManager.getInt("LAST_MODE"));
        assertEquals(3, OptionManager.getInt("LAST_LEVEL"));
        assertEquals(1, OptionManager.getInt("NEW") & 1);
    }

    @Test
    public void newBadgeStaysOffOnceSeen() {
        // With bit 1 of NEW already set, the badge's a_4 stays null after the menu is read again.
        OptionManager.setInt("NEW", 1);
        restart();
        assertNull(((BadgeScreen) screen("buttons", "boardScreen")).badge.a_4);
    }

    @Test
    public void optionsBarSharesOpensMoreGamesAndBookmarks() {
        TripleTable bar = ((OptionsScreen) screen("effects")).optionsGroup;
        // The left button starts a chooser that wraps an ACTION_SEND intent. The right button
        // opens the MoreGameAndroid text as a VIEW link, and the centre button enters state 4.
        tap(bar.leftTable.actorAt(0));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction());
        tap(bar.rightTable.actorAt(0));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(GameAsset.bundle.a("MoreGameAndroid"), link.getDataString());
        tap(bar.centerTable.actorAt(0));
        assertEquals(4, state());
    }

    @Test
    public void quitFromLevelSelectAndBookmarksGoesBackToTheMenu() {
        // Quitting from the title leaves state 1. Quitting from level select and from state 4 both
        // return to it.
        quit();
        assertEquals(1, state());
        start();
        quit();
        assertEquals(1, state());
        assertNotNull(((TitleScreen) screen("menu")).menuGroup.a_4);
        tap(((OptionsScreen) screen("effects")).optionsGroup.centerTable.actorAt(0));
        assertEquals(4, state());
        quit();
        assertEquals(1, state());
    }

    /** The mode is stored and its group has slid to the middle of the screen. */
    private void assertMode(int mode) {
        assertEquals(mode, OptionManager.getInt("MODE"));
        CellTable group = levels()[mode];
        // A group counts as centred when h_2 plus half of l() is within 1 of half the screen
        // width. For example, on a 480-wide screen a group with l() of 400 needs h_2 between 39
        // and 41.
        assertEquals(Layout.screenWidth / 2f, group.h_2 + group.l() / 2, 1f);
    }

    private void start() {
        tap(((TitleScreen) screen("menu")).menuGroup.actorAt(2));
    }

    private void quit() {
        // HUD slot 2 is the same button that toggles the return window during play.
        tap(GameState.scoreHud.layout.rightTable.getSlot(2));
    }

    /** Back to a new menu from level select, so it reads the options again. */
    private void restart() {
        start();
        quit();
        start();
    }

    private CellTable[] levels() {
        // The level groups are found through the "buttons" screen's "levelGroups" field, with one
        // group for each mode.
        return (CellTable[]) screen("buttons", "levelGroups");
    }

    private CellTable arrows() {
        return (CellTable) screen("buttons", "arrowGroup");
    }
}
