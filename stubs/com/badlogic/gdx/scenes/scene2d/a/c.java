// Stand-in for libGDX's AlphaAction (ProGuard name a.c): fades the actor's alpha (colour field L) to a value.
package com.badlogic.gdx.scenes.scene2d.a;

public class c extends TemporalAction {
    private final float end;
    private float start;

    c(float alpha, float duration) {
        super(duration);
        end = alpha;
    }

    @Override
    void begin() {
        start = actor.q_2.L;
    }

    @Override
    void update(float percent) {
        actor.q_2.L = start + (end - start) * percent;
    }
}
