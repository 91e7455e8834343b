// Stand-in for libGDX's Table (ProGuard name f): lays its cells out in rows and columns, each actor at its cell's
// size (or its preferred size) and alignment; draws nothing. t is a separate list of slots that may hold nulls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.a_2;
import java.util.ArrayList;

public class f extends i {
    /** cell defaults, copied into each new cell */
    public final Cell D = new Cell();
    /** cells, under both names */
    public final a_2<Cell> C = new a_2<>();
    public final ArrayList<Cell> cells = new ArrayList<>();
    /** alignment of the cells in the table: Align bits, 1 centre, 2 top, 4 bottom, 8 left, 16 right */
    public int I = 1;
    /** slots */
    public a_2<b> t = new a_2<>();
    Drawable background;
    private final Skin skin;
    private float[] columnWidths, rowHeights;

    public f() {
        this(null);
    }

    public f(Skin skin) {
        this.skin = skin;
    }

    /** add: a new cell holding actor (null for an empty cell) */
    public Cell d(b actor) {
        Cell cell = new Cell(D);
        cell.actor = actor;
        if (actor != null) addChild(actor);
        cells.add(cell);
        C.a(cell);
        return cell;
    }

    /** row: the next cell starts a new row */
    public void s() {
        if (!cells.isEmpty()) cells.get(cells.size() - 1).endRow = true;
    }

    /** clearChildren: removes the actors and cells; the slots and defaults stay */
    public void h() {
        for (b actor : new ArrayList<>(children)) removeChild(actor);
        cells.clear();
        C.d();
    }

    /** clear: also empties the slots */
    public void z() {
        h();
        t.d();
    }

    /** slot */
    public b f(int index) {
        return t.a(index);
    }

    /** appends a slot */
    public void f(b actor) {
        t.a(actor);
    }

    /** pack: sizes the table to its preferred size and lays it out */
    public void x() {
        j_2 = l();
        k = m();
        e();
    }

    public void setBackground(String name) {
        background = skin.d(name);
    }

    @Override
    protected void removeChild(b actor) {
        for (Cell cell : cells) if (cell.actor == actor) cell.actor = null;
        super.removeChild(actor);
    }

    /** room above the cells (a window's title) */
    float padTop() {
        return 0f;
    }

    @Override
    public float l() {
        measure();
        // The background only sets a floor on the size here. In libGDX the background's borders
        // also pad the cells and add to the preferred size.
        return Math.max(sum(columnWidths, 0, columnWidths.length), background == null ? 0f : background.getMinWidth());
    }

    @Override
    public float m() {
        measure();
        return Math.max(sum(rowHeights, 0, rowHeights.length) + padTop(), background == null ? 0f : background.f());
    }

    /** layout: places the cells' actors, then lays out the children */
    @Override
    public void e() {
        measure();
        float width = sum(columnWidths, 0, columnWidths.length), height = sum(rowHeights, 0, rowHeights.length);
        float left = (I & 8) != 0 ? 0f : (I & 16) != 0 ? j_2 - width : (j_2 - width) / 2;
        float top = (I & 2) != 0 ? k - padTop() : (I & 4) != 0 ? height : (k - padTop() + height) / 2;
        for (Cell cell : cells) {
            if (cell.actor == null) continue;
            float x = left + sum(columnWidths, 0, cell.column) + cell.p.get();
            float w = sum(columnWidths, cell.column, cell.column + cell.span) - cell.p.get() - cell.r.get();
            float y = top - sum(rowHeights, 0, cell.row) - rowHeights[cell.row] + cell.q.get();
            float h = rowHeights[cell.row] - cell.o.get() - cell.q.get();
            int align = cell.align == null ? 1 : cell.align;
            b actor = cell.actor;
            actor.h_2 = (align & 8) != 0 ? x : (align & 16) != 0 ? x + w - actor.j_2 : x + (w - actor.j_2) / 2;
            actor.i_2 = (align & 4) != 0 ? y : (align & 2) != 0 ? y + h - actor.k : y + (h - actor.k) / 2;
        }
        super.e();
    }

    /** sizes the cells' actors and finds the column widths and row heights */
    private void measure() {
        int columns = 0, rows = 0, column = 0;
        for (Cell cell : cells) {
            cell.row = rows;
            cell.column = column;
            column += cell.span;
            columns = Math.max(columns, column);
            if (cell.endRow) {
                rows++;
                column = 0;
            }
        }
        if (column > 0) rows++;
        columnWidths = new float[columns];
        rowHeights = new float[rows];
        for (Cell cell : cells) {
            if (cell.actor != null) cell.actor.j_2 = cell.width != null ? cell.width : cell.actor.l();
            if (cell.actor != null) cell.actor.k = cell.height != null ? cell.height : cell.actor.m();
        }
        // single columns first, then spans widen the columns they cover evenly where they need more room
        for (int pass = 0; pass < 2; pass++) {
            for (Cell cell : cells) {
                if ((cell.span == 1) != (pass == 0)) continue;
                float need = width(cell) + cell.p.get() + cell.r.get();
                float more = need - sum(columnWidths, cell.column, cell.column + cell.span);
                if (more > 0) for (int n = cell.column; n < cell.column + cell.span; n++) columnWidths[n] += more / cell.span;
            }
        }
        for (Cell cell : cells) {
            float need = (cell.height != null ? cell.height : cell.actor == null ? 0f : cell.actor.k)
                + cell.o.get() + cell.q.get();
            rowHeights[cell.row] = Math.max(rowHeights[cell.row], need);
        }
    }

    private static float width(Cell cell) {
        return cell.width != null ? cell.width : cell.actor == null ? 0f : cell.actor.j_2;
    }

    private static float sum(float[] values, int from, int to) {
        float sum = 0f;
        for (int n = from; n < to && n < values.length; n++) sum += values[n];
        return sum;
    }
}
