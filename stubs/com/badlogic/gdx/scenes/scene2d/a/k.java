// Stand-in for libGDX's RunnableAction (ProGuard name a.k): runs a Runnable once.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class k extends Action {
    private final Runnable runnable;
    private boolean ran;

    k(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    @Override
    public void restart() {
        ran = false;
    }
}
