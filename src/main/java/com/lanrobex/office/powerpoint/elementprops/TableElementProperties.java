/*
 * Holds a table shape's text in a rope-backed store, with four position sequences that map text
 * positions to span, paragraph, cell and row property objects, plus one table-wide property
 * object. findStart and findEnd turn a position into the start of its run and that run's length,
 * and getRunProperties returns the run's object. getBorderFlags combines these lookups with the
 * order of cells and rows to work out which table style parts apply to one cell. The sequences and
 * text store are created in the constructor and exposed through getters.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.collection.BidirectionalIterator;
import com.lanrobex.office.powerpoint.collection.PositionList;
import com.lanrobex.office.powerpoint.collection.PositionSequence;
import com.lanrobex.office.powerpoint.text.rope.TextTree;
import com.lanrobex.office.powerpoint.text.rope.TextView;
import com.lanrobex.office.powerpoint.properties.FillPropertyTypes;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.MiscPropertyTypes;
import com.lanrobex.office.powerpoint.properties.ObjectBase;
import com.lanrobex.office.powerpoint.properties.ProtectionPropertyTypes;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;
import com.lanrobex.office.powerpoint.util2.UniqueKey;


public class TableElementProperties extends AutoShape implements
		PropertyContainer {

	/**
	 * Each sequence is keyed by text position, and a key marks the last position of a run, since
	 * findStart adds one to the previous key.
	 */
	private PositionSequence paragraphProps;
	private PositionSequence spanProps;
	private PositionSequence cellProps;
	private PositionSequence rowProps;
	private TextView textStore;
	/**
	 * Package-visible so TablePropertiesFactory can replace it after construction; it is returned
	 * for every TableProperties lookup, whatever the position.
	 */
	ProtectionPropertyTypes tableProps = new ProtectionPropertyTypes();

	protected TableElementProperties(PPTContext context, UniqueKey path,
			String name) {
		super(context, path, name);

		this.textStore = new TextTree(path.toString(), true);

		this.cellProps = new PositionList();
		this.rowProps = new PositionList();
		this.paragraphProps = new PositionList();
		this.spanProps = new PositionList();
	}

	/**
	 * Only the four per-run kinds map to a sequence; TableProperties and any other kind throw, so
	 * callers must handle TableProperties before calling this.
	 */
	private PositionSequence selectPropSet(PropertyTypes elemProps) {
		PositionSequence properties;

		switch (elemProps) {
		case SpanProperties:
			properties = this.spanProps;
			break;

		case ParagraphProperties:
			properties = this.paragraphProps;
			break;

		case TableRowProperties:
			properties = this.rowProps;
			break;

		case TableCellProperties:
			properties = this.cellProps;
			break;

		default:
			throw new IllegalArgumentException();
		}
		return properties;
	}

	@Override
	public final int getBorderFlags(int cellIndex, int borderFlags) {
		// findEnd returns a length, so adding rowStart gives the first position after this row,
		// where the next row's first cell begins.
		int rowStart = this.findStart(cellIndex,
				PropertyTypes.TableRowProperties);
		int nextRowStart = this.findEnd(rowStart,
				PropertyTypes.TableRowProperties) + rowStart;

		FillPropertyTypes cellProps = (FillPropertyTypes) this.getRunProperties(
				cellIndex, PropertyTypes.TableCellProperties);
		BidirectionalIterator rowCellIter = this.cellProps.iterator(rowStart);
		BidirectionalIterator nextRowCellIter = this.cellProps
				.iterator(nextRowStart);
		FillPropertyTypes nextRowCellProp;

		// In the last row no cell follows, so null turns off the break below and the loop runs to
		// the end of the cell sequence.
		if (nextRowCellIter.hasNext()) {
			nextRowCellProp = (FillPropertyTypes) nextRowCellIter.next();
		} else {
			nextRowCellProp = null;
		}

		// cellCounter ends as the 1-based grid column where the target cell starts, and numCells
		// as the row's width in grid columns; for spans 1, 2, 1 with the third cell as target,
		// cellCounter is 1+1+2 = 4, cellSpan is 1 and numCells is 4.
		int numCells = 0;
		int cellCounter = 1;
		int cellSpan = 1;
		boolean foundCell = false;

		while (rowCellIter.hasNext()) {
			FillPropertyTypes currProps = (FillPropertyTypes) rowCellIter
					.next();

			// Cells are matched by object identity, not by equality.
			if (cellProps == currProps) {
				foundCell = true;
			}

			// Property 504 holds the cell's column span; without it the cell covers one grid
			// column.
			IntProperty gridSpanAttribute = (IntProperty) currProps
					.getProperty(504);
			int gridSpan;

			if (gridSpanAttribute == null) {
				gridSpan = 1;
			} else {
				gridSpan = gridSpanAttribute.getValue();
			}
			if (cellProps == currProps) {
				cellSpan = gridSpan;
			}
			if (foundCell == false) {
				cellCounter = cellCounter + gridSpan;
			}

			// Stops at the next row's first cell before counting it, so only this row's spans
			// reach numCells.
			if (nextRowCellProp != null && currProps == nextRowCellProp) {
				break;
			}
			numCells = numCells + gridSpan;
		}

		MiscPropertyTypes rowProp = (MiscPropertyTypes) this.getRunProperties(
				cellIndex, PropertyTypes.TableRowProperties);
		// rowIdx ends as the 1-based position of the first row object identical to this cell's
		// row, and numRows counts every row.
		BidirectionalIterator rowsIter = this.rowProps.iterator(0);
		boolean foundRowProp = false;
		int rowIdx = 1;
		int numRows = 0;

		while (rowsIter.hasNext()) {
			MiscPropertyTypes currRowProp = (MiscPropertyTypes) rowsIter
					.next();

			if (rowProp == currRowProp) {
				foundRowProp = true;
			}

			numRows++;

			if (foundRowProp == false) {
				rowIdx++;
			}
		}

		// Input bits: 1 first row, 2 last row, 4 first column, 8 last column, 0x10 banded rows,
		// 0x20 banded columns, each read as on or off.
		int lastRowBit = borderFlags & 2;
		int firstColBit = borderFlags & 4;
		int lastColBit = borderFlags & 8;
		int bandRowBit = borderFlags & 0x10;
		int bandColBit = borderFlags & 0x20;
		boolean firstRow;
		boolean lastRow;
		boolean firstCol;
		boolean lastCol;
		boolean bandRow;
		boolean bandCol;

		if ((borderFlags & 1) == 1) {
			firstRow = true;
		} else {
			firstRow = false;
		}

		if (lastRowBit == 2) {
			lastRow = true;
		} else {
			lastRow = false;
		}

		if (firstColBit == 4) {
			firstCol = true;
		} else {
			firstCol = false;
		}

		if (lastColBit == 8) {
			lastCol = true;
		} else {
			lastCol = false;
		}

		if (bandRowBit == 0x10) {
			bandRow = true;
		} else {
			bandRow = false;
		}

		if (bandColBit == 0x20) {
			bandCol = true;
		} else {
			bandCol = false;
		}

		int borderFlags2 = 0;

		// In the first and last rows, the row bit takes precedence over banding and the column
		// part is ORed onto it; a one-row table takes only this first branch.
		if (rowIdx == 1) {
			if (firstRow) {
				borderFlags2 = 1;
			} else if (bandRow) {
				borderFlags2 = 0x10;
			} else if (bandCol) {
				borderFlags2 = 0x20;
			}

			if (cellCounter == 1) {
				if (firstCol) {
					borderFlags2 = borderFlags2 | 4;
				} else if (bandCol) {
					borderFlags2 = borderFlags2 | 0x20;
				}
			} else if (cellCounter + cellSpan - 1 == numCells) {
				if (lastCol) {
					borderFlags2 = borderFlags2 | 8;
				} else if (bandCol) {
					borderFlags2 = borderFlags2 | 0x20;
				}
			} else if (bandCol) {
				borderFlags2 = borderFlags2 | 0x20;
			}
		} else if (rowIdx == numRows) {
			if (lastRow) {
				borderFlags2 = 2;
			} else if (bandRow) {
				borderFlags2 = 0x10;
			}

			if (cellCounter == 1) {
				if (firstCol) {
					borderFlags2 = borderFlags2 | 4;
				} else if (bandCol) {
					borderFlags2 = borderFlags2 | 0x20;
				}
			} else if (cellCounter + cellSpan - 1 == numCells) {
				if (lastCol) {
					borderFlags2 = borderFlags2 | 8;
				} else if (bandCol) {
					borderFlags2 = borderFlags2 | 0x20;
				}
			} else if (bandCol) {
				borderFlags2 = borderFlags2 | 0x20;
			}
		} else if (cellCounter == 1) {
			if (firstCol) {
				borderFlags2 = 4;
			} else if (bandRow) {
				borderFlags2 = 0x10;
			} else if (bandCol) {
				borderFlags2 = 0x20;
			}
		} else if (cellCounter + cellSpan - 1 == numCells) {
			if (lastCol) {
				borderFlags2 = 8;
			} else if (bandRow) {
				borderFlags2 = 0x10;
			} else if (bandCol) {
				borderFlags2 = 0x20;
			}
		} else if (bandRow) {
			borderFlags2 = 0x10;
		} else if (bandCol) {
			borderFlags2 = 0x20;
		}

		// the 0x10 and 0x20 bits are kept only on every other row / column
		boolean rowBanded = false;

		if ((borderFlags2 & 0x10) == 0x10) {
			rowBanded = true;
		}

		// With a first row enabled, banding counts from the row after it: row 3 clears 0x10 (3 % 2
		// == 1) while row 2 keeps it; without a first row, odd rows keep it. Masking with 0x2f
		// clears only 0x10.
		if (rowBanded) {
			if (firstRow) {
				if (rowIdx % 2 == 1) {
					borderFlags2 = borderFlags2 & 0x2f;
				}
			} else if (rowIdx % 2 == 0) {
				borderFlags2 = borderFlags2 & 0x2f;
			}
		}

		boolean colBanded = false;

		if ((borderFlags2 & 0x20) == 0x20) {
			colBanded = true;
		}

		// The same rule applies to columns, keyed on the cell's starting grid column and on
		// whether a first column is enabled; masking with 0x1f clears only 0x20.
		if (colBanded) {
			if (firstCol) {
				if (cellCounter % 2 == 1) {
					borderFlags2 = borderFlags2 & 0x1f;
				}
			} else if (cellCounter % 2 == 0) {
				borderFlags2 = borderFlags2 & 0x1f;
			}
		}

		return borderFlags2;
	}

	@Override
	public final int findStart(int cellIndex, PropertyTypes elemProps) {
		int result;

		// The whole table is one run, starting at 0.
		if (elemProps == PropertyTypes.TableProperties) {
			result = 0;
		} else {
			result = this.selectPropSet(elemProps)
					.previousKey(cellIndex) + 1;
		}
		return result;
	}

	/**
	 * Returns a length, not an end index: the distance from cellIndex through the run's last
	 * position, or to the end of the text when findPosition returns a negative value.
	 */
	@Override
	public final int findEnd(int cellIndex, PropertyTypes elemProps) {
		int remaining;

		if (elemProps == PropertyTypes.TableProperties) {
			remaining = this.textStore.length();
		} else {
			PositionSequence set = this.selectPropSet(elemProps);
			int idx = set.findPosition(cellIndex);

			if (idx < 0) {
				remaining = this.textStore.length() - cellIndex;
			} else {
				remaining = idx + 1 - cellIndex;
			}
		}
		return remaining;
	}

	public final ProtectionPropertyTypes getTableProps() {
		return this.tableProps;
	}

	@Override
	public final CharSequence substring(int start, int end) {
		return this.textStore.subSequence(start, end);
	}

	@Override
	public final ObjectBase getRunProperties(int cellIndex, PropertyTypes elemProps) {
		ObjectBase result;

		if (elemProps == PropertyTypes.TableProperties) {
			result = this.tableProps;
		} else {
			// valueAt gives the object of the run containing cellIndex; the cast assumes every
			// stored value is an ObjectBase.
			result = (ObjectBase) this.selectPropSet(elemProps).valueAt(
					cellIndex);
		}
		return result;
	}

	public final ObjectBase getElement(int cellIndex, PropertyTypes elemProps) {
		return this.getRunProperties(cellIndex, elemProps);
	}

	public final PositionSequence getParagraphProps() {
		return this.paragraphProps;
	}

	public final PositionSequence getSpanProps() {
		return this.spanProps;
	}

	public final TextView getTextStore() {
		return this.textStore;
	}

	public final PositionSequence getCellProps() {
		return this.cellProps;
	}

	public final PositionSequence getRowProps() {
		return this.rowProps;
	}
}
