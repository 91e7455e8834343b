// Stand-in for a libGDX gesture listener (ProGuard name a): a() on a tap, b() once the touch has been held for
// the given seconds (returning true suppresses the tap), a(x, y) on every release.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.f;

public class a implements com.badlogic.gdx.scenes.scene2d.d {
    private final float holdSeconds;
    private int touches;
    private boolean longPressed;
    private float downX, downY;

    public a(float holdSeconds) {
        this.holdSeconds = holdSeconds;
    }

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        final int touch = ++touches;
        longPressed = false;
        downX = x;
        downY = y;
        event.listenerActor.a(new Action() {
            private float time;

            @Override
            public boolean act(float delta) {
                time += delta;
                if (time < holdSeconds) return false;
                if (touch == touches) longPressed = b();
                return true;
            }
        });
        return true;
    }

    @Override
    public void b(f event, float x, float y, int pointer, int button) {
        touches++;
        if (!longPressed && d.over(event.listenerActor, x, y, downX, downY)) a();
        a(x, y);
    }

    /** tap */
    public void a() {
    }

    /** release */
    public void a(float x, float y) {
    }

    /** long press; true to suppress the tap */
    public boolean b() {
        return false;
    }
}
