// Stand-in for libGDX's Group (ProGuard name e): an actor that holds children, topmost last.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

public class e extends b {
    protected final ArrayList<b> children = new ArrayList<>();

    /** adds actor on top, taking it from its old parent */
    protected void addChild(b actor) {
        if (actor.b_3 != null) actor.b_3.removeChild(actor);
        children.add(actor);
        actor.b_3 = actor.parent = this;
        actor.setStage(a_4);
    }

    protected void removeChild(b actor) {
        if (!children.remove(actor)) return;
        actor.b_3 = actor.parent = null;
        actor.setStage(null);
    }

    @Override
    void setStage(Stage stage) {
        super.setStage(stage);
        for (b child : children) child.setStage(stage);
    }

    @Override
    boolean runActions(float delta) {
        boolean ran = super.runActions(delta);
        for (b child : children.toArray(new b[0])) ran |= child.runActions(delta);
        return ran;
    }

    @Override
    b hitActor(float x, float y) {
        if (!f_3 || e_3 == i.b) return null;
        for (int n = children.size() - 1; n >= 0; n--) {
            b child = children.get(n);
            // Unlike libGDX, which maps the point into the child's space using its rotation and
            // scale too, this stub only subtracts the child's position.
            b hit = child.hitActor(x - child.h_2, y - child.i_2);
            if (hit != null) return hit;
        }
        return super.hitActor(x, y);
    }

    @Override
    public void e() {
        for (b child : children) child.e();
    }
}
