// Stand-in for libGDX's RepeatAction: runs an action a number of times; a count of 0 ends at once.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RepeatAction extends Action {
    private final int count;
    private final Action action;
    private int done;

    RepeatAction(int count, Action action) {
        this.count = count;
        this.action = action;
    }

    @Override
    public void setActor(com.badlogic.gdx.scenes.scene2d.b actor) {
        super.setActor(actor);
        action.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        // A negative count ends at once here, while libGDX repeats forever for -1.
        if (done >= count) return true;
        if (!action.act(delta)) return false;
        if (++done >= count) return true;
        action.restart();
        return false;
    }

    @Override
    public void restart() {
        done = 0;
        action.restart();
    }
}
