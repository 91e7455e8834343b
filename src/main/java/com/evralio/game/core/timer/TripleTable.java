package com.evralio.game.core.timer;

/** Table consisting of three {@link CellTable}s for left, center and right.
 *
 */
public final class TripleTable extends CellTable {

    /** Left, center and right containers */
    public CellTable leftTable, centerTable, rightTable;

    /** Creates a new instance */
    public TripleTable() {
        this(null);
    }

    /** Creates a new instance with given {@code table} substituted for
     *  {@link #leftTable}
     *
     * @param table A new left CellTable
     */
    public TripleTable(CellTable table) {
        // A null table is replaced with a new empty CellTable, so leftTable is never null.
        leftTable   = (table==null) ? new CellTable() : table;
        centerTable = new CellTable();
        rightTable  = new CellTable();

        // The children are added in left, center, right order. This order decides how the parent
        // lays them out.
        f(leftTable  );
        f(centerTable);
        f(rightTable );
    }

    /** Lays out the three sides with the given values
     *
     * @see CellTable#layoutCells
     */
    public final void layoutSides(int leftX, int leftY,
                                  int centerX, int centerY,
                                  int rightX, int rightY) {
        // The left table uses flag 8, the center flag 1 and the right flag 16. With columns 0,
        // each side stays in one row.
        leftTable  .layoutCells(8 , 0, leftX  , leftY);
        centerTable.layoutCells(1 , 0, centerX, centerY);
        rightTable .layoutCells(16, 0, rightX , rightY);
    }

    /** Applies {@code value} to the inner edges of the left and right tables
     *
     * @see CellTable#setSpacing
     */
    public final void setInnerSpacing(int value) {
        // Flag 16 targets field r of the left table, and flag 8 targets field p of the right
        // table.
        leftTable.setSpacing(16, value);
        rightTable.setSpacing(8, value);
    }
}
