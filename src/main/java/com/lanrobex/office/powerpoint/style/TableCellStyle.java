/*
 * Resolves one table cell's properties: the cell's own values come first, then, for borders and
 * fill, styles from a BorderAccessor chosen by where the cell sits. The constructor packs six
 * shape flags into a bitmask. loadCell attaches the cell's property set and its table, and it must
 * run before any lookup. findProperty compares the cell's mask with the table's flags for that
 * cell to pick a style part.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.elementprops.PropertyContainer;
import com.lanrobex.office.powerpoint.elementprops.TableElementProperties;
import com.lanrobex.office.powerpoint.properties.EmptyValue;
import com.lanrobex.office.powerpoint.properties.FillPropertyTypes;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;

public final class TableCellStyle extends TableCellPropertiesGetterBase {
	public TableCellStyle(ShapeAccessor shape, BorderAccessor parent) {
		this.parent = parent;
		// collect the cell's position flags, matched later against the table's flags
		if (shape.isEnabled()) {
			this.flags |= 0x1;
		}
		if (shape.isLocked()) {
			this.flags |= 0x2;
		}
		if (shape.isVisible()) {
			this.flags |= 0x4;
		}
		if (shape.isSelected()) {
			this.flags |= 0x8;
		}
		if (shape.isHorizontal()) {
			this.flags |= 0x10;
		}
		if (shape.isVertical()) {
			this.flags |= 0x20;
		}
	}

	@Override
	protected final Property findProperty(int id) {
		Property value = cellProperties.lookup(id);
		switch (id) {
		case 511:
		case 512:
		case 513:
		case 514:
			// a border the cell does not draw itself is the table style's
			if (value == null) {
				value = parent.getLeftBorder().getBorder(id);
			}
			break;
		case 506:
			if (value == null) {
				int tableFlags = tableProperties
						.getBorderFlags(cellIndex, flags);

				value = null;

				// Two-bit pairs are tried before single bits, and the first non-null background
				// wins. For example, with bits 0x1 and 0x4 set on both sides, getBackBorder is
				// tried first, then getInsideHorizontalBorder, then getEndBorder.
				if ((flags & 0x5) == 0x5
						&& (tableFlags & 0x5) == 0x5) {
					value = parent.getBackBorder().getBackground();
				}

				if (value == null && (flags & 0x9) == 9
						&& (tableFlags & 0x9) == 9) {
					value = parent.getDiagonalDownBorder()
							.getBackground();
				}

				if (value == null && (flags & 0x6) == 0x6
						&& (tableFlags & 0x6) == 0x6) {
					value = parent.getDiagonalUpBorder().getBackground();
				}

				if (value == null && (flags & 0xA) == 0xA
						&& (tableFlags & 0xA) == 0xA) {
					value = parent.getDiagonalBorder().getBackground();
				}

				if (value == null && (flags & 0x1) == 0x1
						&& (tableFlags & 0x1) == 0x1) {
					value = parent.getInsideHorizontalBorder()
							.getBackground();
				}

				if (value == null && (flags & 0x2) == 0x2
						&& (tableFlags & 0x2) == 0x2) {
					value = parent.getInsideVerticalBorder()
							.getBackground();
				}

				if (value == null && (flags & 0x4) == 0x4
						&& (tableFlags & 0x4) == 0x4) {
					value = parent.getEndBorder().getBackground();
				}

				if (value == null && (flags & 0x8) == 0x8
						&& (tableFlags & 0x8) == 0x8) {
					value = parent.getInsideBorder().getBackground();
				}

				// Bits 0x10 and 0x20 only need to be set on the cell. The table's matching bit
				// then chooses between two style parts instead of gating the lookup.
				if (value == null && (flags & 0x10) == 0x10) {
					if ((tableFlags & 0x10) == 0x10) {
						value = parent.getRightBorder().getBackground();
					} else {
						value = parent.getTopBorder().getBackground();
					}
				}

				if (value == null && (flags & 0x20) == 0x20) {
					if ((tableFlags & 0x20) == 0x20) {
						value = parent.getBottomBorder().getBackground();
					} else {
						value = parent.getStartBorder().getBackground();
					}
				}

				if (value == null) {
					value = parent.getLeftBorder().getBackground();
				}

				// EmptyValue means id 506 never resolves to null here, so callers get a value even
				// when no style part has a background.
				if (value == null) {
					value = EmptyValue.getInstance();
				}
			}
		}
		return value;
	}

	public final void loadCell(TableElementProperties tableProperties,
			int cellIndex) {
		this.cellProperties = (FillPropertyTypes) tableProperties.getRunProperties(cellIndex,PropertyTypes.TableCellProperties);
		this.cellIndex = cellIndex;
		this.tableProperties = tableProperties;
	}

	private int flags;
	private PropertyContainer tableProperties;
	private FillPropertyTypes cellProperties;
	private BorderAccessor parent;
	private int cellIndex;
}
