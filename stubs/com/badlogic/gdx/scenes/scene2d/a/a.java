// Stand-in for libGDX's Actions (ProGuard name a.a): factory methods for the actions.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class a {
    /** sequence */
    public static m a(Action... actions) {
        m sequence = new m();
        for (Action action : actions) sequence.a(action);
        return sequence;
    }

    /** delay */
    public static d a(float duration) {
        return new d(duration);
    }

    /** alpha */
    public static c b(float alpha, float duration) {
        return new c(alpha, duration);
    }

    /** moveBy */
    public static f a(float x, float y, float duration) {
        return new f(x, y, duration);
    }

    /** repeat; a count of 0 ends at once */
    public static Action a(int count, Action action) {
        return new RepeatAction(count, action);
    }

    /** run */
    public static k a(Runnable runnable) {
        return new k(runnable);
    }

    /** action: a new instance of the given type */
    public static <T extends Action> T a(Class<T> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot create action " + type.getName(), ex);
        }
    }

    /** removeActor */
    public static Action a() {
        return new RemoveActorAction();
    }
}
