// Stand-in for libGDX's Stage: runs actions, lays out, hit-tests and routes touches to listeners;
// draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import java.util.ArrayList;

public class Stage implements InputProcessor {
    /** viewport */
    public final Viewport b = new Viewport();
    /** root */
    public final e d = new e();
    private final ArrayList<Focus> focuses = new ArrayList<>();

    public Stage() {
        d.setStage(this);
    }

    /** addActor */
    public void a(b actor) {
        d.addChild(actor);
    }

    /** addListener on the root */
    public void a(d listener) {
        d.a(listener);
    }

    /** addAction on the root */
    public void a(Action action) {
        d.a(action);
    }

    /** cancelTouchFocusExcept: drops every touch focus but that of listener on actor */
    public void a(d listener, b actor) {
        // Drops the other focuses silently, while libGDX first sends each of them a touchUp.
        focuses.removeIf(focus -> focus.listener != listener || focus.actor != actor);
    }

    /** draw: lays out the actors; nothing is drawn */
    public void a() {
        d.e();
    }

    /** clear: removes the actors, the root's actions and listeners, and the touch focus */
    public void b() {
        for (b actor : new ArrayList<>(d.children)) d.removeChild(actor);
        d.b();
        d.c.d();
        focuses.clear();
    }

    /** dispose */
    public void d() {
        b();
    }

    /** runs the actions of every actor; asks for another frame if any ran, so none waits for input */
    public void act(float delta) {
        if (d.runActions(delta)) com.badlogic.gdx.Gdx.graphics.requestRendering();
    }

    /**
     * The flag is ignored here, while libGDX turns on debug lines for every actor.
     */
    public void setDebugAll(boolean debug) {
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        float x = b.toStageX(screenX), y = b.toStageY(screenY);
        d.e();
        b target = d.hitActor(x, y);
        ArrayList<b> path = new ArrayList<>();
        for (b actor = target != null ? target : d; actor != null; actor = actor.b_3) path.add(actor);
        boolean handled = false;
        for (b actor : path) {
            d[] listeners = new d[actor.c.b];
            for (int n = 0; n < listeners.length; n++) listeners[n] = actor.c.a(n);
            for (d listener : listeners) {
                float[] local = toLocal(actor, x, y);
                if (listener.a(event(actor), local[0], local[1], pointer, button)) {
                    focuses.add(new Focus(listener, actor, pointer, button));
                    handled = true;
                }
            }
        }
        return handled;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        float x = b.toStageX(screenX), y = b.toStageY(screenY);
        boolean handled = false;
        for (Focus focus : focuses.toArray(new Focus[0])) {
            if (focus.pointer != pointer || focus.button != button || !focuses.remove(focus)) continue;
            float[] local = toLocal(focus.actor, x, y);
            focus.listener.b(event(focus.actor), local[0], local[1], pointer, button);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        float x = b.toStageX(screenX), y = b.toStageY(screenY);
        boolean handled = false;
        for (Focus focus : focuses.toArray(new Focus[0])) {
            if (focus.pointer != pointer || !focuses.contains(focus)) continue;
            float[] local = toLocal(focus.actor, x, y);
            focus.listener.touchDragged(event(focus.actor), local[0], local[1], pointer);
            handled = true;
        }
        return handled;
    }

    private static f event(b actor) {
        f event = new f();
        event.listenerActor = actor;
        return event;
    }

    /** stage (x, y) in the coordinates of actor */
    private static float[] toLocal(b actor, float x, float y) {
        // Only positions are subtracted here, while libGDX also undoes scale and rotation.
        for (b at = actor; at != null; at = at.b_3) {
            x -= at.h_2;
            y -= at.i_2;
        }
        return new float[] {x, y};
    }

    /** maps screen pixels (y down) onto the world (y up), stretched */
    public class Viewport {
        private float worldWidth, worldHeight;
        private int screenWidth, screenHeight;

        /** setWorldSize */
        public void a(float width, float height) {
            worldWidth = width;
            worldHeight = height;
            // The root is sized too, while libGDX's setWorldSize only stores the world size.
            d.setSize(width, height);
        }

        /** update with the screen size */
        public void a(int width, int height) {
            screenWidth = width;
            screenHeight = height;
        }

        float toStageX(int screenX) {
            return screenX * worldWidth / screenWidth;
        }

        float toStageY(int screenY) {
            return (screenHeight - screenY) * worldHeight / screenHeight;
        }
    }

    private static final class Focus {
        final d listener;
        final b actor;
        final int pointer, button;

        Focus(d listener, b actor, int pointer, int button) {
            this.listener = listener;
            this.actor = actor;
            this.pointer = pointer;
            this.button = button;
        }
    }
}
