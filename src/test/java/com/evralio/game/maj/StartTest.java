package com.evralio.game.maj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

/** Start: splash with progress and the fading logo, then the menu, with the ads asked for through the platform. */
public class StartTest extends GameTest {

    @Test
    public void splashLoadsThenMenuOpensWithAds() {
        assertTrue(logged("SplashScreen Created"));
        assertTrue(logged("100.0%"));
        assertTrue(logged("MenuScreen Created"));
        // The menu's state is 1, the value WindowsTest also expects after a language reload or
        // leaving a level.
        assertEquals(1, state());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals(1, activity.adView.requests);
        assertTrue(activity.isInterstitialReady());
    }
}
