package com.lanrobex.office.powerpoint.view.layout;

import java.util.ListIterator;

/**
 * The cursor over the lines of a table cell.
 */
final class CellIterator extends BlockIterator {
    CellIterator(TableCell cell, ListIterator lineIt, LayoutLine line,
            ListIterator itemIt, int v, int u) {
        super(cell, lineIt, line, itemIt, v, u);
    }
}
