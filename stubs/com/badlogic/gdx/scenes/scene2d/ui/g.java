// Stand-in for libGDX's Value (ProGuard name g): a size used for cell padding; g.a is a fixed value.
package com.badlogic.gdx.scenes.scene2d.ui;

public abstract class g {
    /**
     * This takes no actor, while libGDX's Value.get takes the context actor.
     */
    public abstract float get();

    /** Fixed */
    public static class a extends g {
        private final float value;

        public a(float value) {
            this.value = value;
        }

        @Override
        public float get() {
            return value;
        }
    }
}
