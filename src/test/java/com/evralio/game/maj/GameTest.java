package com.evralio.game.maj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.math.k;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.Layout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does, runs its frames, taps its actors through the game view and reads its fields. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected ActivityController<AndroidLauncher> controller;
    protected AndroidLauncher activity;
    protected View view;

    @Before
    public void launch() {
        // ShadowLog keeps recording either way, so logged() works whether or not the log is
        // printed.
        if (System.getProperty("game.log") != null) {
            ShadowLog.stream = System.out;
        }
        // setup() takes the activity through create, start, resume and visible before the game
        // view is looked up.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        // The game view is the first child of the first child of the content frame, and touches
        // are dispatched to it.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view = layout.getChildAt(0);
        frames(3000);
    }

    @After
    public void finish() {
        // A test that destroyed the activity itself is not torn down a second time.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    protected static void frames(long millis) {
        // Advances the main looper's clock by millis and runs every task due in that span,
        // including the frames the game has posted.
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
        // Stage y grows upward and view y grows downward, so y is flipped after scaling. For
        // example, with a 960-pixel-high view and a stage 480 high, stage y 100 becomes 960 - 200
        // = 760.
        float sy = view.getHeight() - y * view.getHeight() / Layout.screenHeight;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, sx, sy, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool only after dispatch.
        event.recycle();
    }

    protected static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    protected static int state() {
        // Tests read 1 as the title menu, 2 level select, 3 play, 4 bookmarks, and 0 after
        // destroy.
        return GameSettings.screenId;
    }

    /** Reads a chain of fields, each declared on its owner's class or a superclass; a class owner reads a static field. */
    protected static Object get(Object owner, String... path) {
        for (String name : path) {
            owner = readField(owner, name);
        }
        return owner;
    }

    private static Object readField(Object owner, String name) {
        // Any Class owner is read as a holder of static fields, so a field of a Class object
        // itself can never be read this way.
        boolean isStatic = owner instanceof Class;
        // Walks from the class up through its superclasses. The first declaration found wins, so a
        // subclass field hides a superclass field of the same name.
        for (Class<?> type = isStatic ? (Class<?>) owner : owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(isStatic ? null : owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                // Wrapped so that a reflection failure fails the test without a checked exception.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The text of a label, or of the label of a text button or an image text button. */
    protected static String text(b actor) {
        if (actor instanceof TextButton) actor = ((TextButton) actor).w;
        if (actor instanceof ImageTextButton) actor = ((ImageTextButton) actor).x_5;
        return (String) get(actor, "text");
    }

    /** A chain of fields of the screen that the game is showing; with none, that screen. */
    protected Object screen(String... path) {
        // The launcher's listener field holds the game, and its screen field holds the current
        // screen. With an empty path, get returns that screen unchanged.
        return get(get(activity, "listener", "screen"), path);
    }
}
