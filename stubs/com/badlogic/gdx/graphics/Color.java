// Stand-in for libGDX's Color: red, green, blue and alpha (ProGuard name L), each 0 to 1.
package com.badlogic.gdx.graphics;

public class Color {
    public float r, g, b, L;

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        L = a;
    }
}
