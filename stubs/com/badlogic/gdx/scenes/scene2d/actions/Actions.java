// Stand-in for libGDX's Actions under its real name: the same factory as a.a, plus scaleTo and repeat.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Actions extends com.badlogic.gdx.scenes.scene2d.a.a {
    /** scaleTo, at once */
    public static Action a(float x, float y) {
        return new ScaleToAction(x, y);
    }

    public static Action repeat(int count, Action action) {
        return a(count, action);
    }
}
