// Stand-in for libGDX's InputEvent (ProGuard name f): the touch handed to a listener, with the actor it listens on.
package com.badlogic.gdx.scenes.scene2d;

public class f {
    public b listenerActor;
}
