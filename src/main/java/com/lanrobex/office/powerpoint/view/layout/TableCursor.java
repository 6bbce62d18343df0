/*
 * Walks the cells of a TableGrid in order, tracking each cell's index and the text offset where it
 * starts. The constructor computes the starting offset from the grid's row tables and caches row
 * lengths there. nextCell, previousCell and currentCell keep the offset current by adding the
 * length of the cell last passed. set replaces a cell, corrects the offset and the grid's total
 * length, and uses lastMove to know which cell was replaced.
 */
package com.lanrobex.office.powerpoint.view.layout;

import com.common.debug.check.Assert;

import java.util.ListIterator;

public final class TableCursor implements Cursor {
    protected int index;
    protected int offset;

    /**
     * Length of the cell last returned by nextCell that has not yet been added to offset. The next
     * move adds it, so in the meantime offset names the start of the returned cell.
     */
    protected int pendingLength;

    protected int currentLength;

    private int lastIndex;

    /**
     * 0 before any move, 1 after nextCell, 2 after previousCell or currentCell. set refuses 0 and
     * uses this value to choose the replaced cell.
     */
    private int lastMove;

    private ListIterator cellIterator;

    final TableGrid table;

    protected TableCursor(final TableGrid table, int cellNo) {
        this.table = table;
        this.lastMove = 0;
        this.lastIndex = -1;

        synchronized (table) {
            this.index = cellNo;
            this.cellIterator = table.cells.listIterator(cellNo);

            // text offset of the cell: lengths of all preceding rows plus
            // the cells before it in its own row
            int l = 0;

            if (table.cells != null) {
                final int n = table.cells.size();

                int i = 1;
                // Sums the lengths of whole rows before cellNo's row. With rows starting at cells
                // 0, 2 and 5 and cellNo 3, only row 0 is added and the loop leaves i at 2.
                for (; i < table.rowCount
                        && table.rowCellIndices[i][0] <= cellNo; i++) {
                    Assert.verify(i - 1 >= 0);
                    Assert.verify(i - 1 < table.rowCount);
                    int rowLen = table.rowLengths[i - 1];

                    // A length of zero or less is recomputed from the row's cells and stored back
                    // in the grid, so later cursors reuse it.
                    if (rowLen <= 0) {
                        // calculate and cache the row length
                        if (i - 1 >= 0 && i - 1 <= table.rowCount) {
                            final int from = table.rowCellIndices[i - 1][0];

                            int till;

                            if (i - 1 < table.rowCount - 1) {
                                till = table.rowCellIndices[i - 1 + 1][0];
                            } else {
                                till = table.cells.size();
                            }

                            rowLen = 0;
                            for (int iCell = from; iCell < till; iCell++) {
                                final TableCell tc = (TableCell) table.cells
                                        .elementAt(iCell);
                                rowLen += tc.getLength();
                            }

                            table.rowLengths[i - 1] = rowLen;
                        }
                        rowLen = table.rowLengths[i - 1];
                    }
                    l += rowLen;
                }

                final int rowStart = table.rowCellIndices[i - 1][0];
                int till = cellNo;
                if (till >= n) {
                    till = n;
                }

                // Adds the cells of the cell's own row that come before it; in the example above
                // this adds cell 2.
                for (int c = rowStart; c < till; c++) {
                    l += ((TableCell) table.cells.get(c)).getLength();
                }
            }

            this.offset = l;
            this.lastMove = 0;
            this.pendingLength = 0;
        }
    }

    @Override
    public final boolean hasNext() {
        return cellIterator.hasNext();
    }

    @Override
    public final Object next() {
        return nextCell();
    }

    public final LayoutNode nextCell() {
        synchronized (table) {
            final TableCell nextCell = (TableCell) cellIterator.next();
            nextCell.index = this.index;

            this.lastIndex = this.index;

            this.index++;

            // With cells of length 4 and 6, two calls return offsets 0 and 4, leaving 6 pending.
            this.offset += this.pendingLength;

            this.currentLength = nextCell.getLength();
            this.pendingLength = this.currentLength;

            this.lastMove = 1;

            return nextCell;
        }
    }

    public final LayoutNode currentCell() {

        // Flushes the pending length so offset is the start of the cell at index, without moving
        // the list iterator.
        this.offset += this.pendingLength;
        this.pendingLength = 0;

        final TableCell outParam = (TableCell) this.table.cells
                .get(this.index);

        outParam.index = this.index;

        this.lastIndex = this.index;

        this.lastMove = 2;

        return outParam;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final boolean hasPrevious() {
        return cellIterator.hasPrevious();
    }

    @Override
    public final Object previous() {
        return previousCell();
    }

    private LayoutNode previousCell() {
        synchronized (table) {
            final TableCell previousCell = (TableCell) cellIterator
                    .previous();

            this.index--;

            previousCell.index = this.index;

            this.lastIndex = this.index;

            // Flushes the pending length, then subtracts this cell's length, so offset becomes its
            // start. From offset 4 with 6 pending, it goes to 10 and then back to 4.
            this.offset += this.pendingLength;

            this.currentLength = previousCell.getLength();
            this.pendingLength = this.currentLength;

            this.offset -= this.pendingLength;
            this.pendingLength = 0;

            this.lastMove = 2;

            return previousCell;
        }
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final void invalidate(final int sign) {
        // Only a non-zero sign invalidates the width of the row holding the cell last returned.
        final int nRow = this.table.rowOfCell(this.lastIndex);

        if (nRow >= 0) {
            if (sign != 0) {
                this.table.invalidateRowWidth(nRow);
            }
        }
    }

    @Override
    public final void set(final Object obj) {
        final LayoutNode ln = (LayoutNode) obj;

        synchronized (table) {
            Assert.check(this.lastMove != 0);

            if (this.lastMove == 1) {
                // adjust offsets by the length difference of the replaced cell
                final TableCell previousCell = (TableCell) this.table.cells
                        .get(this.index - 1);

                // Offset is the replaced cell's start, with its old length still pending. Adding
                // the difference keeps offset plus pending equal to the end of the new cell for
                // the next move.
                final int u = ln.getLength() - previousCell.getLength();
                this.offset += u;
                this.table.cachedLength += u;
            } else {
                // the replaced cell starts at the offset, only the total changes
                final TableCell currentCell = (TableCell) this.table.cells
                        .get(this.index);

                this.table.cachedLength += ln.getLength()
                        - currentCell.getLength();
            }

            this.cellIterator.set((TableCell) ln);
        }
    }

    @Override
    public final void add(final Object rowCellSet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
