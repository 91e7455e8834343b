// Stand-in for libGDX's NinePatch (ProGuard name g2d.d): its four insets and a scale; draws nothing, so the region
// is not kept.
package com.badlogic.gdx.graphics.g2d;

public class d {
    private final int left, right, top, bottom;
    private float scaleX = 1f, scaleY = 1f;

    public d(l region, int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    /** scale */
    public void a(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getTotalWidth() {
        // Leaves out the middle width that libGDX adds.
        return (left + right) * scaleX;
    }

    public float getTotalHeight() {
        return (top + bottom) * scaleY;
    }
}
