// Stand-in for libGDX's Cell: one cell of a Table, with its actor, size, column span, padding and alignment (Align
// bits, null = centre).
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell {
    public static Integer righti = 16, lefti = 8;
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
    public Integer align;

    /** width */
    public Cell a(float width) {
        this.width = width;
        return this;
    }

    /** colspan */
    public Cell a(int span) {
        this.span = span;
        return this;
    }

    /** height */
    public Cell b(float height) {
        this.height = height;
        return this;
    }

    /** padTop */
    public Cell c(float top) {
        o = new g.a(top);
        return this;
    }

    /** padBottom */
    public Cell d(float bottom) {
        q = new g.a(bottom);
        return this;
    }


    /** a cell with the values of defaults */
    Cell(Cell defaults) {
        width = defaults.width;
        height = defaults.height;
        span = defaults.span;
        o = defaults.o;
        p = defaults.p;
        q = defaults.q;
        r = defaults.r;
        align = defaults.align;
    }

    Cell() {
    }
}
