package com.evralio.game.core.timer;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/** A table with helper methods for laying out its children.
 *
 */
public class CellTable extends ButtonGroup {

    /** Creates a new instance */
    public CellTable() {}

    /** Creates a new instance with given {@code skin}
     *
     * @param skin  UI skin.
     */
    public CellTable(Skin skin) {
        super(skin);
    }

    /** Updates the flags in {@code I} from {@code flags}; 8/16 and 2/4 exclude each other */
    private void setAlignment(int flags) {
        if ((flags & 1) > 0)      I  = 1;
        // Setting 8 clears 16 and setting 16 clears 8; when both are passed, 16 is applied last
        // and wins. The same holds for 2 and 4, where 4 wins.
        if ((flags & 8) > 0)    { I |= 8;  I &= ~16; }
        if ((flags & 16) > 0)   { I |= 16; I &= ~8;  }
        if ((flags & 2) > 0)    { I |= 2;  I &= ~4;  }
        if ((flags & 4) > 0)    { I |= 4;  I &= ~2;  }
    }

    /** Applies {@code value} to the default cell padding selected by {@code flagByte}
     *
     * @see #setAlignment
     */
    public final void setSpacing(int flagByte, int value) {
        if ((flagByte & 1) > 0) {
            // All four fields share one instance here, and the later checks for 8 and 16 replace p
            // and r with their own instances.
            D.o = D.p = D.q = D.r =
                new com.badlogic.gdx.scenes.scene2d.ui.g.a(value); }
        if ((flagByte & 8) > 0)     D.p = new com.badlogic.gdx.scenes.scene2d.ui.g.a(value);
        if ((flagByte & 16) > 0)    D.r = new com.badlogic.gdx.scenes.scene2d.ui.g.a(value);
        if ((flagByte & 2) > 0)     D.c(value);
        if ((flagByte & 4) > 0)     D.d(value);
    }

    /** Rebuilds the rows from the children with the same default cell values,
     *  starting a new row every {@code columns} children and at each empty child
     *
     * @param flags Alignment flags
     * @param columns   Count of columns
     */
    public final void layoutCells(int flags, int columns, int width, int height) {
        h ();
        setAlignment(flags);

        if (width  > 0) D.a((float) width);
        if (height > 0) D.b(height);
        for (int i = 0; i < t.b; i++) {
            // Here columns of 0 or less means a single row. With columns = 3, rows start at
            // children 0, 3 and 6.
            if (columns > 0 && (columns > 0) && (i % columns == 0)) s();
            // An empty child only ends the row and adds no cell, so later cell indices fall behind
            // child indices.
            if (f(i) == null) s();
            else d(f(i));
        }
        // With no children, one empty cell of zero width keeps the given height.
        if (t.b == 0) d((com.badlogic.gdx.scenes.scene2d.b) null).a(0.0f).b(height);
    }

    /** Rebuilds the rows from the children with per-cell values
     *
     * @param flags Alignment flags
     * @param columns   Count of columns
     */
    public final void layoutWithSizes(int flags, int columns, int[] width, int[] height) {
        layoutWithSizesAndGaps(flags, columns, width, height, new int[] {});
    }

    /** Rebuilds the rows from the children with per-cell values; an array
     *  shorter than the cell count repeats its last value
     *
     * @param flags Alignment flags
     * @param columns   Count of columns
     */
    public final void layoutWithSizesAndGaps(int flags, int columns, int[] width, int[] height, int[] gaps) {
        h ();
        setAlignment(flags);

        // l counts the empty children seen so far, so i - l is the index of the next cell that is
        // actually added.
        for (int i = 0, j = 0, k = 0, l = 0, m = 0; i < t.b; i++) {
            if (columns > 0 && (columns > 0) && (i % columns == 0)) s();
            j = i - l;
            k = i - l;
            m = i - l;
            // The index is clamped to the last entry. Widths {10, 20} for four cells give 10, 20,
            // 20, 20.
            if (j > width .length - 1)   j = width .length - 1;
            if (k > height.length - 1)   k = height.length - 1;
            if (m > gaps  .length - 1)   m = gaps  .length - 1;

            if (f(i) == null) {
                s();
                l++;
            } else {
                d(f(i));
                // i - l matches the index of the cell that d just added, because empty children
                // added no cell.
                com.badlogic.gdx.scenes.scene2d.ui.Cell cell = C.a(i - l);

                if (width [j] > 0) cell.a((float) width [j]);
                if (height[k] > 0) cell.b(height[k]);
                // An empty gaps array leaves the default untouched, which is how layoutWithSizes
                // skips gaps.
                if (gaps  .length > 0) cell.a(gaps[m]);
            }
        }
        if (t.b == 0) {
            // height[0] is read here even with no children, so the height array must not be empty.
            if (height[0] > 0) d((com.badlogic.gdx.scenes.scene2d.b) null).a(0.0f).b(height[0]);
            else d((com.badlogic.gdx.scenes.scene2d.b) null).a(0.0f);
        }
    }
}
