// Stand-in for libGDX's TextureRegion (ProGuard name g2d.l): a rectangle of a texture with flip flags.
package com.badlogic.gdx.graphics.g2d;

public class l {
    public com.badlogic.gdx.graphics.l l;
    int x, y, width, height;
    boolean flipX, flipY;

    public l(com.badlogic.gdx.graphics.l texture, int x, int y, int width, int height) {
        this.l = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** a sub-region, offset from the parent region */
    public l(l region, int x, int y, int width, int height) {
        this(region.l, region.x + x, region.y + y, width, height);
    }

    /** flip */
    public void a(boolean x, boolean y) {
        if (x) flipX = !flipX;
        if (y) flipY = !flipY;
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }
}
