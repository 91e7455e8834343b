/*
 * Drives the activity through its lifecycle with the base class's controller and checks the
 * effects through log counts, the ad view's flags, the interstitial's request counter and the game
 * state number. Log lines are matched by regular expression against everything ShadowLog has
 * captured, so each count covers the whole test from launch on. The frames helper moves the
 * looper's clock, which the timers in the instrumented package follow. The state numbers seen here
 * are 1 at the title, 2 at level select, 3 in play and 0 after destroy.
 */
package com.evralio.game.maj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import com.evralio.game.asset.core.config.BuildConfig;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.screen.TitleScreen;
import com.evralio.game.maj.screens.state.GameState;
import com.google.android.gms.ads.InterstitialAd;

import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Pause, resume, dispose and a repeated create; the ad calls while playing; the debug overlay. */
@Config(instrumentedPackages = "com.evralio.game.core.timer") // the ad and overlay timers follow the looper's clock
public class LifecycleTest extends GameTest {

    @Test
    public void pauseResumeAndDisposeReachTheScreenAndTheAdView() {
        // Each count of 1 shows that the call reached the current screen exactly once, with no
        // earlier pause or resume logged during launch.
        controller.pause();
        assertTrue(activity.adView.paused);
        assertEquals(1, count("MenuScreen +pause"));
        controller.resume();
        assertFalse(activity.adView.paused);
        assertEquals(1, count("MenuScreen +resume"));
        // Moving to level select first means destroy runs away from the title, yet the menu's
        // dispose is still expected exactly once.
        tap(menu().menuGroup.actorAt(2));
        assertEquals(2, state());
        // The calls are chained in Android's order, and destroy must reach the ad view, the shared
        // assets and the state, which drops to 0.
        controller.pause().stop().destroy();
        assertTrue(activity.adView.destroyed);
        assertEquals(1, count("MenuScreen +dispose"));
        assertTrue(GameAsset.isDisposed());
        assertEquals(0, state());
    }

    @Test
    public void aRepeatedCreateOrDisposeIsHarmless() {
        // The game object is read reflectively from the activity's "listener" field so its methods
        // can be called outside the backend.
        MahjongGame game = (MahjongGame) get(activity, "listener");
        game.a();
        startFrames();
        // The counts include launch, so the second MenuScreen comes from the direct call and one
        // Stage has been disposed on the way.
        assertEquals(1, count("Stage Disposed"));
        assertEquals(2, count("MenuScreen Created"));
        tap(menu().menuGroup.actorAt(2));
        assertEquals(2, state());
        controller.pause().stop().destroy();
        // Across the destroy and this extra call the disposal count rises by exactly one, and
        // neither call throws.
        game.e();
        assertEquals(2, count("Stage Disposed"));
    }

    @Test
    public void interstitialIsAskedForAgainAfterTenSecondsWhileTheNetworkIsThere() {
        InterstitialAd interstitial = (InterstitialAd) get(activity, "interstitialAd");
        tap(menu().menuGroup.actorAt(2));
        tap(((CellTable[]) screen("buttons", "levelGroups"))[0].actorAt(3));
        assertEquals(3, state());
        // The first open and close of the return window sends the first interstitial request.
        toggleReturnWindow();
        assertEquals(1, interstitial.requests);
        // 11000 ms is past the ten-second gap in the test name, so the next toggle asks again and
        // the count goes from 1 to 2.
        frames(11000);
        toggleReturnWindow();
        assertEquals(2, interstitial.requests);
        assertTrue(activity.isInterstitialReady());
        // Removing the active network through the Robolectric shadow stops further requests: after
        // another 11000 ms the count stays at 2, and the banner keeps its single request from
        // launch.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        frames(11000);
        toggleReturnWindow();
        assertEquals(2, interstitial.requests);
        assertEquals(1, activity.adView.requests);
    }

    @Test
    public void aDebugBuildStaysUpWhileTheOverlayFollowsEachScreen() {
        assertNull(GameState.overlay);
        // The normal launch has left the overlay null, so the activity is torn down and launched
        // again with DEBUG set.
        controller.pause().stop().destroy();
        BuildConfig.DEBUG = true;
        try {
            launch();
            // The overlay's first cell tracks the state number: 1 at the title, 2 at level select
            // and 3 in play.
            CellTable table = (CellTable) get(GameState.overlay, "table");
            assertTrue(text(table.getActor(0)).contains("Screen: 1"));
            tap(menu().menuGroup.actorAt(2));
            assertTrue(text(table.getActor(0)).contains("Screen: 2"));
            tap(((CellTable[]) screen("buttons", "levelGroups"))[0].actorAt(3));
            assertTrue(text(table.getActor(0)).contains("Screen: 3"));
            // HUD slot 0 opens the help window, and the overlay reports it as window 1.
            tap(GameState.scoreHud.layout.rightTable.getSlot(0));
            assertTrue(text(table.getActor(0)).contains("Window: 1"));
            assertFalse(activity.isFinishing());
        } finally {
            // DEBUG is a shared static flag, so it is reset and prepare is run again, or later
            // tests would start in debug mode.
            BuildConfig.DEBUG = false;
            BuildConfig.prepare();
        }
    }

    /** A touch asks the backend for frames again after a create made outside it. */
    private void startFrames() {
        // The touch at (1, 1) is followed by 3000 ms of frames so the log lines are written before
        // the counts are read.
        touch(MotionEvent.ACTION_DOWN, 1, 1);
        touch(MotionEvent.ACTION_UP, 1, 1);
        frames(3000);
    }

    /** The quit button of the play screen opens the return window, and a second tap closes it. */
    private void toggleReturnWindow() {
        tap(GameState.scoreHud.layout.rightTable.getSlot(2));
        tap(GameState.scoreHud.layout.rightTable.getSlot(2));
    }

    private TitleScreen menu() {
        return (TitleScreen) screen("menu");
    }

    /**
     * find matches anywhere in a message, and " +" allows one or more spaces, so "MenuScreen
     * +pause" matches both "MenuScreen pause" and "MenuScreen   pause". With no logs the result is
     * 0.
     */
    private static int count(String regex) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Pattern.compile(regex).matcher(item.msg).find()) n++;
        }
        return n;
    }
}
