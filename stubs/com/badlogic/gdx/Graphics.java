// Stand-in for libGDX's Graphics (the type of Gdx.graphics): view size, frame timing and the rendering mode; draws
// nothing.
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();

    int getFramesPerSecond();

    boolean isContinuousRendering();

    void setContinuousRendering(boolean continuous);

    void requestRendering();

    float getDeltaTime();
}
