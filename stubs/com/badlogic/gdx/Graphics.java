// Stand-in for libGDX's Graphics (the type of f.b): view size, frame timing and the rendering mode; draws nothing.
package com.badlogic.gdx;

public interface Graphics {
    /** width in pixels */
    int a();

    /** height in pixels */
    int b();

    /** frames per second */
    int f();

    /** is rendering continuous */
    boolean h();

    /** set continuous rendering */
    void a(boolean continuous);

    /** request one frame */
    void i();

    float getDeltaTime();
}
