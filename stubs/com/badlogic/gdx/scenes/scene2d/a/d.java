// Stand-in for libGDX's DelayAction (ProGuard name a.d): does nothing for a duration.
package com.badlogic.gdx.scenes.scene2d.a;

public class d extends TemporalAction {
    d(float duration) {
        super(duration);
    }
}
