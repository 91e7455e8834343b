// Stand-in for libGDX's Vector2 (ProGuard name math.k): a point, x in d and y in e.
package com.badlogic.gdx.math;

public class k {
    public float d, e;

    public k(float x, float y) {
        d = x;
        e = y;
    }
}
