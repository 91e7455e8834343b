// Stand-in for libGDX's Color: made from red, green, blue and alpha, each 0 to 1; only the alpha (ProGuard name L) is
// kept, as nothing is drawn.
package com.badlogic.gdx.graphics;

public class Color {
    public float L;

    public Color(float r, float g, float b, float a) {
        L = a;
    }
}
