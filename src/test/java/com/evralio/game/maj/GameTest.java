package com.evralio.game.maj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.math.k;
import com.badlogic.gdx.scenes.scene2d.b;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.maj.screens.state.GameState;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does, runs its frames and taps its actors through the game view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected ActivityController<AndroidLauncher> controller;
    protected AndroidLauncher activity;
    protected View view;

    @Before
    public void launch() {
        if (System.getProperty("game.log") != null) {
            ShadowLog.stream = System.out;
        }
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view = layout.getChildAt(0);
        frames(3000);
    }

    @After
    public void finish() {
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    protected static void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Presses and releases the centre of an actor through the game view. */
    protected void tap(b actor) {
        k at = actor.b(new k(actor.j_2 / 2, actor.k / 2));
        touch(MotionEvent.ACTION_DOWN, at.d, at.e);
        touch(MotionEvent.ACTION_UP, at.d, at.e);
        frames(1500);
    }

    /** Sends a touch at a point in stage coordinates. */
    protected void touch(int action, float x, float y) {
        float sx = x * view.getWidth() / Layout.screenWidth;
        float sy = view.getHeight() - y * view.getHeight() / Layout.screenHeight;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, sx, sy, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    protected static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    protected static int state() {
        return GameState.state;
    }
}
