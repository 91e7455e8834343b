// Stand-in for libGDX's Action (its ProGuard name a is taken by the actions package): one step of an actor's
// animation, advanced by Stage.act.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    /** the actor this action runs on */
    protected b actor;

    /** advances by delta seconds; true once finished */
    public abstract boolean act(float delta);

    /** makes the action run again from its start */
    public void restart() {
    }

    public void setActor(b actor) {
        this.actor = actor;
    }
}
