// Stand-in for libGDX's BaseDrawable: a drawable of a given minimum size, e.g. of a texture region.
package com.badlogic.gdx.scenes.scene2d.utils;

public class BaseDrawable implements Drawable {
    private final float minWidth;
    private float minHeight;

    public BaseDrawable(float minWidth, float minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override
    public void a(float minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public float f() {
        return minHeight;
    }

    @Override
    public float getMinWidth() {
        return minWidth;
    }
}
