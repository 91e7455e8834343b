// Stand-in for libGDX's GL20 (the type of Gdx.gl): no OpenGL; the calls do nothing.
package com.badlogic.gdx;

public class GL20 {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;

    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }
}
