// Stand-in for libGDX's Cell under its real name: the cells a Table makes; align holds Align bits (null = centre).
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell extends b {
    public static Integer righti = 16, lefti = 8;

    public Integer align;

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
