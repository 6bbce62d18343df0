package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.properties.ObjectBase;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;

/**
 * A table's text and its property sets, each set covering a run of characters.
 */
public interface PropertyContainer {

	/** The table style parts (first row 1, last row 2, first column 4, last column 8, banded rows 0x10, banded columns 0x20) that apply to the cell, of those the table enables. */
	int getBorderFlags(int cellIndex, int borderFlags);

	/** The start of the run of the given set that holds the index. */
	int getElementCount(int index, PropertyTypes type);

	/** The length of the run of the given set from the index on. */
	int getRemaining(int index, PropertyTypes type);

	CharSequence getText(int start, int end);

	/** The property set of the given kind that covers the index. */
	ObjectBase findElement(int index, PropertyTypes type);
}
