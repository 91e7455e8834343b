// Stand-in for libGDX's SequenceAction (ProGuard name a.m): runs its actions one after another, the next one from
// the frame after the previous one ended.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import java.util.ArrayList;

public class m extends Action {
    private final ArrayList<Action> actions = new ArrayList<>();
    private int index;

    /** addAction */
    public void a(Action action) {
        actions.add(action);
        if (actor != null) action.setActor(actor);
    }

    @Override
    public void setActor(com.badlogic.gdx.scenes.scene2d.b actor) {
        super.setActor(actor);
        for (Action action : actions) action.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (index < actions.size() && actions.get(index).act(delta)) index++;
        return index >= actions.size();
    }

    @Override
    public void restart() {
        index = 0;
        for (Action action : actions) action.restart();
    }
}
