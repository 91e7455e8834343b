// Stand-in for libGDX's MoveByAction (ProGuard name a.f): moves the actor by an amount over a duration.
package com.badlogic.gdx.scenes.scene2d.a;

public class f extends TemporalAction {
    private final float amountX, amountY;
    private float done;

    f(float amountX, float amountY, float duration) {
        super(duration);
        this.amountX = amountX;
        this.amountY = amountY;
    }

    @Override
    void update(float percent) {
        actor.h_2 += amountX * (percent - done);
        actor.i_2 += amountY * (percent - done);
        done = percent;
    }

    @Override
    public void restart() {
        super.restart();
        done = 0f;
    }
}
