// Stand-in for libGDX's Actor (ProGuard name b): bounds, colour, actions, listeners and its place in the tree;
// draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.utils.a_2;
import java.util.ArrayList;

public class b {
    /** x, y, width, height */
    public float h_2, i_2, j_2, k;
    /** origin x and y */
    public float l, m;
    /** rotation */
    public float p;
    public float scaleX = 1f, scaleY = 1f;
    /** colour; L is the alpha */
    public Color q_2 = new Color(1f, 1f, 1f, 1f);
    /** parent, under both names */
    public e b_3, parent;
    /** touchable */
    public i e_3 = i.a;
    /** visible */
    public boolean f_3 = true;
    /** stage, while the actor is on one */
    public Stage a_4;
    /** listeners */
    public final a_2<d> c = new a_2<>();
    public final ArrayList<Action> actions = new ArrayList<>();

    /** remove from the parent */
    public boolean a() {
        return remove();
    }

    public boolean remove() {
        if (b_3 == null) return false;
        b_3.removeChild(this);
        return true;
    }

    /** clearActions */
    public void b() {
        // Each action keeps its actor here, while libGDX sets it to null on clear.
        actions.clear();
    }

    /** setPosition */
    public void a(float x, float y) {
        h_2 = x;
        i_2 = y;
    }

    /** moveBy */
    public void c(float x, float y) {
        h_2 += x;
        i_2 += y;
    }

    public void setSize(float width, float height) {
        j_2 = width;
        k = height;
    }

    /** addAction */
    public void a(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void addAction(Action action) {
        a(action);
    }

    /** addListener */
    public void a(d listener) {
        c.a(listener);
    }

    public void addListener(d listener) {
        a(listener);
    }

    /** localToStageCoordinates: adds the positions of this actor and its parents to v */
    public k b(k v) {
        // Scale and rotation are ignored here, while libGDX applies both.
        for (b actor = this; actor != null; actor = actor.b_3) {
            v.d += actor.h_2;
            v.e += actor.i_2;
        }
        return v;
    }

    /** validate: brings the layout of this actor and its children up to date */
    public void e() {
    }

    /** preferred width */
    public float l() {
        return j_2;
    }

    /** preferred height */
    public float m() {
        return k;
    }

    void setStage(Stage stage) {
        a_4 = stage;
    }

    /** runs the actions once; true if this subtree had any, so one more frame shows their end */
    boolean runActions(float delta) {
        boolean had = !actions.isEmpty();
        for (int n = 0; n < actions.size(); n++) {
            Action action = actions.get(n);
            if (action.act(delta)) {
                int at = n < actions.size() && actions.get(n) == action ? n : actions.indexOf(action);
                if (at < 0) continue;
                // The finished action keeps its actor here, while libGDX sets it to null.
                actions.remove(at);
                if (at <= n) n--;
            }
        }
        return had;
    }

    /** this actor if it is visible, touchable and (x, y) lies in its bounds, else null */
    b hitActor(float x, float y) {
        return f_3 && e_3 != i.b && x >= 0 && x < j_2 && y >= 0 && y < k ? this : null;
    }
}
