package com.lanrobex.office.powerpoint.elementprops;

/**
 * A table's text and its property sets, each set covering a run of characters.
 */
public interface PropertyContainer extends TextAccessor {

	/** The table style parts (first row 1, last row 2, first column 4, last column 8, banded rows 0x10, banded columns 0x20) that apply to the cell, of those the table enables. */
	int getBorderFlags(int cellIndex, int borderFlags);
}
