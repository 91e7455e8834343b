// Stand-in for libGDX's Cell (ProGuard name b): one cell of a Table, with its actor, size, column span and padding.
package com.badlogic.gdx.scenes.scene2d.ui;

public class b {
    static final g ZERO = new g.a(0f);

    /** padding top, left, bottom, right */
    public g o = ZERO, p = ZERO, q = ZERO, r = ZERO;
    com.badlogic.gdx.scenes.scene2d.b actor;
    /** fixed size; null takes the actor's preferred size */
    Float width, height;
    int span = 1;
    /** place in the table, and whether the row ends after this cell */
    int row, column;
    boolean endRow;

    /** width */
    public b a(float width) {
        this.width = width;
        return this;
    }

    /** colspan */
    public b a(int span) {
        this.span = span;
        return this;
    }

    /** height */
    public b b(float height) {
        this.height = height;
        return this;
    }

    /** padTop */
    public b c(float top) {
        o = new g.a(top);
        return this;
    }

    /** padBottom */
    public b d(float bottom) {
        q = new g.a(bottom);
        return this;
    }
}
