// Stand-in for libGDX's EventListener (ProGuard name d): receives the touches the stage routes to an actor.
package com.badlogic.gdx.scenes.scene2d;

public interface d {
    /** touchDown at (x, y) in the listener actor's coordinates; true to receive the rest of this touch */
    default boolean a(f event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchUp */
    default void b(f event, float x, float y, int pointer, int button) {
    }

    default void touchDragged(f event, float x, float y, int pointer) {
    }
}
