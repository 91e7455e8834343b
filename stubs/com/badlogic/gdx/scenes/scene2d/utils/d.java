// Stand-in for libGDX's ClickListener (ProGuard name d): d() is called when a touch that began on the actor ends
// over it, or near where it began.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.f;

public class d implements com.badlogic.gdx.scenes.scene2d.d {
    private float downX, downY;

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        downX = x;
        downY = y;
        return true;
    }

    @Override
    public void b(f event, float x, float y, int pointer, int button) {
        if (over(event.listenerActor, x, y, downX, downY)) d();
    }

    /** clicked */
    public void d() {
    }

    /** (x, y) lies in the actor's bounds or within 14 units of where the touch began */
    static boolean over(b actor, float x, float y, float downX, float downY) {
        return x >= 0 && x < actor.j_2 && y >= 0 && y < actor.k
            || Math.abs(x - downX) < 14 && Math.abs(y - downY) < 14;
    }
}
