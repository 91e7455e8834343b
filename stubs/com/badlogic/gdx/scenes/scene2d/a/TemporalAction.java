// Stand-in for libGDX's TemporalAction: an action that runs over a duration; a duration of 0 or less ends at once.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {
    private final float duration;
    private float time;
    private boolean began;

    TemporalAction(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        if (!began) {
            began = true;
            begin();
        }
        time += delta;
        boolean done = time >= duration;
        // The fraction is always linear here, while libGDX applies an interpolation when one is
        // set.
        update(done ? 1f : time / duration);
        return done;
    }

    @Override
    public void restart() {
        time = 0f;
        began = false;
    }

    void begin() {
    }

    /** applies the given fraction of the change, 0 to 1 */
    void update(float percent) {
    }
}
