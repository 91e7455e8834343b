// Stand-in for libGDX's AfterAction (ProGuard name a.b): waits until the actions its actor had when it was added
// have finished, then runs its own action.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import java.util.ArrayList;

public class b extends Action {
    private Action action;
    private final ArrayList<Action> waiting = new ArrayList<>();

    /** setAction */
    public void a(Action action) {
        this.action = action;
        action.setActor(actor);
    }

    @Override
    public void setActor(com.badlogic.gdx.scenes.scene2d.b actor) {
        super.setActor(actor);
        waiting.clear();
        if (actor != null) waiting.addAll(actor.actions);
        if (action != null) action.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        waiting.retainAll(actor.actions);
        return waiting.isEmpty() && action.act(delta);
    }

    @Override
    public void restart() {
        action.restart();
    }
}
