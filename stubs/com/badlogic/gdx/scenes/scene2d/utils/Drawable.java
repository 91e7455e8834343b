// Stand-in for libGDX's Drawable: only its minimum size, which sizes the widgets; nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable {
    /** setMinHeight */
    void a(float minHeight);

    /** getMinHeight */
    float f();

    float getMinWidth();
}
