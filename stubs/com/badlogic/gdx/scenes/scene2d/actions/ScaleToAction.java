// Stand-in for libGDX's ScaleToAction without a duration: sets the actor's scale at once.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class ScaleToAction extends Action {
    private final float x, y;

    ScaleToAction(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean act(float delta) {
        actor.scaleX = x;
        actor.scaleY = y;
        return true;
    }
}
