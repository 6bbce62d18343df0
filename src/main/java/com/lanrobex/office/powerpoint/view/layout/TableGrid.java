/*
 * Stores a table as a flat, row-major list of TableCell objects plus per-row arrays of cell
 * indices, heights, widths and lengths. Cells are added one at a time by insertCell at
 * insertIndex, with newRowNext and removeLastCell deciding where rows start. Inserts into an
 * existing table first shift merge-group indices. applyProperties reads per-cell properties to
 * build merge groups. updateRowHeight and updateRowWidth fill the row caches that getHeight and
 * getWidth read, while TableCursor reads rowCellIndices and rowLengths directly and adjusts
 * cachedLength.
 */
package com.lanrobex.office.powerpoint.view.layout;

import com.common.debug.check.Assert;
import com.lanrobex.office.powerpoint.elementprops.TableElementProperties;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ObjectBase;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.values.MergeState;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;
import com.lanrobex.office.powerpoint.util2.Span;

import java.util.Vector;

public final class TableGrid extends LayoutNode {
	protected Vector cells;
	/**
	 * Cached text length per row. TableCursor recomputes any value that is not above zero.
	 */
	int[] rowLengths;

	private int[] rowHeights;

	private int[] rowWidths;

	/**
	 * -1 means not yet computed. invalidateRowWidth resets cachedWidth, and TableCursor.set shifts
	 * cachedLength by length differences.
	 */
	private int cachedWidth = -1;
	int cachedLength = -1;

	/**
	 * Each row holds ascending cell indices and rows are contiguous, so rowCellIndices[r][0] is
	 * the first cell of row r. rowOfCell and TableCursor rely on this.
	 */
	int[][] rowCellIndices;
	int rowCount;

	protected Vector mergeGroups;

	/**
	 * When true, the next insertCell starts a new row holding only its cell. It then turns false,
	 * so the following cells join that row.
	 */
	protected boolean newRowNext = true;

	/**
	 * Cell index that the next insertCell uses; each insert advances it by one.
	 */
	protected int insertIndex = 0;

	/**
	 * Runs before a cell is placed at firstInserted, so each group adds one to its indices at or
	 * after that position.
	 */
	private void shiftMergeGroups(final int firstInserted) {
		// ask all merge groups to shift all indices
		// of cells that are affected
		if (this.mergeGroups != null) {
			final int n = this.mergeGroups.size();

			for (int i = 0; i < n; i++) {
				final MergeGroup mg = (MergeGroup) this.mergeGroups.get(i);
				mg.shiftIndices(firstInserted);
			}
		}
	}

	public final int getLength() {
		if (this.cachedLength < 0) {
			this.cachedLength = 0;

			if (this.cells != null) {
				for (int i = 0; i < this.cells.size(); i++) {
					this.cachedLength += ((TableCell) this.cells.get(i))
							.getLength();
				}
			}

			return this.cachedLength;
		} else {
			return this.cachedLength;
		}
	}

	/**
	 * Largest row width. Rows marked -1 are first recomputed through updateRowWidth, and the
	 * maximum stays cached until invalidateRowWidth clears it.
	 */
	public final int getWidth() {
		if (this.cachedWidth == -1) {
			int outParam = 0;

			for (int i = 0; i < this.rowCount; i++) {
				Assert.checkIndex(i, this.rowCount);

				int rowWidth = this.rowWidths[i];

				if (rowWidth == -1) {
					this.updateRowWidth(i);
					rowWidth = this.rowWidths[i];
				}

				outParam = Math.max(outParam, rowWidth);
			}

			this.cachedWidth = outParam;

			return outParam;
		} else {
			return this.cachedWidth;
		}
	}

	public final int getHeight() {
		if (this.rowHeights != null) {
			int outParam = 0;

			for (int i = 0; i < this.rowHeights.length; i++) {
				outParam += this.rowHeights[i];
			}

			return outParam;
		} else {
			return 0;
		}
	}

	/**
	 * Finds the row index of the given cell.
	 * 
	 * @param cellIndex
	 * @return -1 if the table has no rows yet.
	 */
	public final int rowOfCell(final int cellIndex) {
		// Binary search over row start indices for the last row starting at or before cellIndex.
		// With rows starting at 0, 2 and 5, cell 3 gives row 1, and indices before the first row
		// give row 0.
		if (this.rowCellIndices != null) {
			int row0 = 0;
			int row1 = this.rowCount - 1;
			int row;

			while (row1 - row0 > 1) {
				row = (row1 + row0) / 2;

				final int indexValue = this.rowCellIndices[row][0];
				if (indexValue <= cellIndex) {
					if (indexValue < cellIndex) {
						row0 = row;
					} else {
						row0 = row;
						row1 = row;
					}
				} else {
					row1 = row;
				}

				if (row0 >= row1) {
					return row0;
				}
			}

			if (this.rowCellIndices[row1][0] <= cellIndex) {
				return row1;
			} else {
				return row0;
			}
		}

		return -1;
	}

	@Override
	public final String toString() {
		StringBuilder outParam = new StringBuilder();
		outParam.append(this.getClass().getSimpleName()).append("(childs:");
		for (int i = 0; i < this.rowCount; i++) {

			outParam.append("row ").append(i).append(" :[");
			for (int j = 0; j < this.rowCellIndices[i].length; j++) {
				outParam.append("{");
				outParam.append(
						((TableCell) this.cells.get(this.rowCellIndices[i][j]))
								.toString()).append("}");
				outParam.append("\n");
			}

			outParam.append("]");
			outParam.append("\n");
		}
		return outParam.toString();
	}

	public final int rowIndexOf(final TableCursor tc) {
		return this.rowOfCell(tc.index);
	}

	public final Cursor cursorAt(final int position) {
		return this.findCursor(position);
	}

	/**
	 * Row height is the tallest cell's height, raised to at least minHeight. Merged cells subtract
	 * the heights of earlier rows, so earlier rows need their heights first.
	 */
	public final void updateRowHeight(final int rowNo, final int minHeight) {
		if (rowNo >= 0 && rowNo <= this.rowCount) {
			int rowHeight = 0;

			for (int i = 0; i < this.rowCellIndices[rowNo].length; i++) {
				final int cellNo = this.rowCellIndices[rowNo][i];
				final TableCell tc = (TableCell) this.cells.get(cellNo);

				int explicitHeight;
				// A merged cell counts only in the row of its group's last cell. There it adds
				// what the first cell's height leaves after the rows above: a 50-high first cell
				// over a 20-high row contributes 30 to the next row.
				if (tc.isMerged()) {
					// only distribute height value to last row in merge group
					if (tc.mergeGroup.getLast() != cellNo) {
						continue;
					}

					final int firstCell = tc.mergeGroup.getFirst();

					// subtract predecessor row heights from
					// height of first cell in merge group:
					explicitHeight = ((TableCell) this.cells
							.get(firstCell)).getHeight();

					for (int j = this.rowOfCell(firstCell); j < rowNo; j++) {
						explicitHeight -= this.rowHeights[j];
					}

				} else {
					explicitHeight = tc.getHeight();
				}

				if (explicitHeight > rowHeight) {
					rowHeight = explicitHeight;
				}
			}

			this.rowHeights[rowNo] = rowHeight;
		}

		this.rowHeights[rowNo] = Math.max(this.rowHeights[rowNo],
				minHeight);
	}

	/**
	 * Walks each row's cells while tracking p, the text offset of the cell, which is used to fetch
	 * that cell's properties. For each row it records cell start offsets by width and by grid
	 * span. It then swaps them into the previous-row arrays so the next row can match its
	 * submerged cells to the row above.
	 */
	public final void applyProperties(final TableElementProperties tableElementProperties) {
		int maxCells = 0;
		// The offset arrays get one extra slot for the -1 written after a row's last cell.
		for (int i = 0; i < this.rowCellIndices.length; i++) {
			maxCells = Math.max(maxCells, this.rowCellIndices[i].length);
		}
		// cell width offsets of the previous and the current row
		int[] prevRowWidth = new int[maxCells + 1];
		// grid span offsets of the previous and the current row
		int[] prevRowSpanWidth = new int[maxCells + 1];
		int[] rowWidth = new int[maxCells + 1];
		int[] rowSpanWidth = new int[maxCells + 1];
		int[] temp;

		// p = element number
		int p = 0;

		for (int i = 0; i < this.rowCellIndices.length; i++) {
			// width offset inside the row
			int x = 0;
			// grid span offset inside the row
			int rowspan = 0;
			// position in the previous row's width offsets
			int phPtr = 0;
			// position in the previous row's span offsets
			int u2 = 0;

			for (int j = 0; j < this.rowCellIndices[i].length; j++) {
				final int cellIndex = this.rowCellIndices[i][j];
				final TableCell tc = (TableCell) this.cells.get(cellIndex);

				final ObjectBase cellProperties = tableElementProperties
						.getElement(p,
								PropertyTypes.TableCellProperties);
				p += tc.getLength();

				// merge groups:
				final EnumValue mergeState = (EnumValue) cellProperties
						.getProperty(503);

				// A first-merged cell not yet grouped opens a new MergeGroup. A submerged cell
				// joins the group of the matching cell in the row above.
				if (mergeState != null) {
					if (mergeState.getValue() != MergeState.SUBMERGED) {
						if (mergeState.getValue() == MergeState.FIRSTMERGED
								&& tc.mergeGroup == null) {
							MergeGroup mg;

							if (this.mergeGroups != null) {
								mg = new MergeGroup(this, cellIndex);
								this.mergeGroups.add(mg);
							} else {
								this.mergeGroups = new Vector();
								mg = new MergeGroup(this, cellIndex);
								this.mergeGroups.add(mg);
							}

							tc.mergeGroup = mg;
						}
					} else {
						// join the merge group of the matching cell in the
						// row above
						int savedPtr;
						// If width alignment was cancelled, the span position u2 is used instead,
						// or failing that the same column j.
						if (phPtr == -1) {
							if (u2 != -1) {
								Assert.check(prevRowSpanWidth[u2] == rowspan);
								savedPtr = phPtr;
								phPtr = u2;
							} else {
								savedPtr = phPtr;
								phPtr = j;
							}
						} else {
							// go to an offset to the right of x
							while (x > prevRowWidth[phPtr] && prevRowWidth[phPtr] > 0) {
								phPtr++;
							}
							savedPtr = phPtr;
						}

						// phPtr now names the matching cell above. With cells above starting at 0,
						// 100 and 250, a submerged cell at x=100 uses phPtr 1, already advanced
						// after the 100-wide first cell.
						final int cellId = this.rowCellIndices[i - 1][phPtr];
						final TableCell prevTc = (TableCell) this.cells
								.get(cellId);

						Assert.check(!tc.isMerged() || tc.mergeGroup == prevTc.mergeGroup);

						if (tc.mergeGroup == null) {
							// merge cells:
							tc.mergeGroup = prevTc.mergeGroup;
							tc.mergeGroup.addCell(cellIndex);
						}

						// Restores -1 when a fallback position was used, so width alignment stays
						// cancelled for the rest of the row.
						phPtr = savedPtr;
					}
				}

				// update width offset: x
				rowWidth[j] = x;
				// Only a width with unit 2 advances x. Any other or missing width sets x and phPtr
				// to -1, leaving the later cells of the row without width offsets.
				if (x >= 0) {
					final WidthValue cellWidth = (WidthValue) cellProperties
							.getProperty(501);
					if (cellWidth != null
							&& cellWidth.getUnit() == 2) {
						x += cellWidth.getAmount();

						if (phPtr != -1) {
							if (x > prevRowWidth[phPtr]) {
								phPtr++;
								if (prevRowWidth[phPtr] == -1) {
									phPtr = -1;
								}
							}
						}
					} else {
						// cancel alignment from this position on
						x = -1;
						phPtr = -1;
					}
				}

				// update span offset: rowspan
				rowSpanWidth[j] = rowspan;
				// Span offset counts grid columns, one per cell unless property 504 gives a span.
				// u2 follows the previous row's span offsets the same way phPtr follows widths.
				if (rowspan >= 0) {
					final Property cellSpanProperty = cellProperties
							.getProperty(504);
					rowspan += cellSpanProperty == null ? 1
							: ((IntProperty) cellSpanProperty).getValue();

					if (u2 != -1) {
						if (rowspan > prevRowSpanWidth[u2]) {
							u2++;
							if (prevRowSpanWidth[u2] == -1) {
								u2 = -1;
							}
						}
					}
				}

			}

			rowWidth[this.rowCellIndices[i].length] = -1;
			rowSpanWidth[this.rowCellIndices[i].length] = -1;

			// Swapping reuses the arrays, so the current row becomes the previous one without
			// allocation.
			temp = prevRowSpanWidth;
			prevRowSpanWidth = rowSpanWidth;
			rowSpanWidth = temp;

			temp = prevRowWidth;
			prevRowWidth = rowWidth;
			rowWidth = temp;

		}

	}

	/**
	 * Fills start and end with the first and last cell index of the cursor's row; the last row
	 * ends at the last cell.
	 */
	public final void getRowRange(final TableCursor tc, final Span start, final Span end) {
		final int firstRow = this.rowIndexOf(tc);

		final int s = this.rowCellIndices[firstRow][0];

		int e;

		if (firstRow == this.rowCount - 1) {
			e = this.cells.size() - 1;
		} else {
			e = this.rowCellIndices[firstRow + 1][0] - 1;
		}

		start.value = s;
		end.value = e;
	}

	public final TableCell getCell(final int cellIndex) {
		return (TableCell) this.cells.get(cellIndex);
	}

	/**
	 * Three cases: an empty table becomes one row with one cell; with newRowNext set, the cell
	 * opens a new row; otherwise it joins the row holding insertIndex. Each case advances
	 * insertIndex and sets the cell's index.
	 */
	public final void insertCell(final TableCell tc) {

		Assert.check(this.insertIndex != -1);

		if (this.rowCellIndices != null) {
			if (!this.newRowNext) {
				// row index into which we are inserting:
				int row;

				if (this.insertIndex > 0) {
					row = this.rowOfCell(this.insertIndex);
				} else {
					row = 0;
				}

				this.shiftMergeGroups(this.insertIndex);

				this.cells.add(this.insertIndex, tc);

				final int n = this.rowCellIndices[row].length;
				final int[] newRows = new int[n + 1];

				// copy existing indices, shifting those behind the
				// insert position
				boolean done = false;
				// Builds the row one slot longer. Indices below insertIndex are kept, the rest
				// move one slot right and grow by one, and insertIndex fills the gap or is
				// appended. Row [3,4,5] with insertIndex 4 becomes [3,4,5,6].
				for (int i = 0; i < n; i++) {
					if (this.rowCellIndices[row][i] >= this.insertIndex) {
						if (this.rowCellIndices[row][i] == this.insertIndex) {
							newRows[i] = this.insertIndex;
							newRows[i + 1] = this.rowCellIndices[row][i] + 1;
							done = true;

						} else {
							newRows[i + 1] = this.rowCellIndices[row][i] + 1;

						}
					} else {
						newRows[i] = this.rowCellIndices[row][i];

					}
				}

				if (!done) {
					newRows[n] = this.insertIndex;
				}

				tc.index = this.insertIndex;
				this.rowCellIndices[row] = newRows;
				// All cells of later rows moved back by one in the list, so their indices grow by
				// one too.
				for (int r = row + 1; r < this.rowCount; r++) {
					for (int i = 0; i < this.rowCellIndices[r].length; i++) {
						this.rowCellIndices[r][i]++;
					}
				}
				this.insertIndex++;

			} else {
				// row index after which we are inserting:
				int row;

				if (this.insertIndex <= 0) {
					row = 0;
				} else {
					// The new row goes right after the row holding the previous cell, or first
					// when insertIndex is 0.
					row = this.rowOfCell(this.insertIndex - 1) + 1;
				}

				final int[] newRows = new int[1];
				newRows[0] = this.insertIndex;

				this.shiftMergeGroups(this.insertIndex);

				// put in new row
				this.cells.add(this.insertIndex, tc);

				final int[][] newRowCellIndices = new int[this.rowCount + 1][];
				final int[] newRowHeights = new int[this.rowCount + 1];
				final int[] newRowWidths = new int[this.rowCount + 1];
				final int[] newRowLens = new int[this.rowCount + 1];

				// Rows before the new one keep their slots and the rest move down one. Each cached
				// row length is reset to -1 so TableCursor recomputes it.
				for (int r = 0; r < this.rowCount; r++) {
					if (r < row) {
						newRowCellIndices[r] = this.rowCellIndices[r];
						newRowHeights[r] = this.rowHeights[r];
						newRowWidths[r] = this.rowWidths[r];
						newRowLens[r] = -1;

					} else if (r > row) {
						newRowCellIndices[r + 1] = this.rowCellIndices[r];
						newRowHeights[r + 1] = this.rowHeights[r];
						newRowWidths[r + 1] = this.rowWidths[r];
						newRowLens[r + 1] = -1;

					} else {
						newRowCellIndices[r] = newRows;
						newRowCellIndices[r + 1] = this.rowCellIndices[r];
						newRowHeights[r + 1] = this.rowHeights[r];
						newRowWidths[r + 1] = this.rowWidths[r];
						newRowWidths[r] = -1;

						newRowLens[r] = -1;
						newRowLens[r + 1] = -1;
					}
				}

				// set new destination row
				if (row == this.rowCount) {
					// When appending after the last row, the copy loop never reaches row, so the
					// new row is placed here.
					newRowCellIndices[row] = newRows;
				}

				this.rowCount++;

				this.rowCellIndices = newRowCellIndices;
				this.rowHeights = newRowHeights;
				this.rowWidths = newRowWidths;
				this.rowLengths = newRowLens;

				tc.index = this.insertIndex;
				this.insertIndex++;

				this.newRowNext = false;

			}
		} else {
			// set table to 1x1 size:
			Assert.check(this.insertIndex == 0);
			this.rowCellIndices = new int[1][1];
			this.rowHeights = new int[1];
			this.rowWidths = new int[1];
			this.rowLengths = new int[1];
			this.rowLengths[0] = -1;
			this.rowCount = 1;
			this.rowCellIndices[0][0] = 0;

			this.cells = new Vector();
			this.cells.add(0, tc);

			this.insertIndex++;
			this.newRowNext = false;

			tc.index = 0;
		}
	}

	/**
	 * Sums cell widths from the row's first cell up to the next row's first cell or the end. A
	 * merged cell counts with the width of its group's first cell.
	 */
	public final void updateRowWidth(final int row) {
		if (row >= 0 && row <= this.rowCount) {
			int width = 0;
			final int from = this.rowCellIndices[row][0];
			final int till = (row >= this.rowCount - 1) ? this.cells.size()
					: this.rowCellIndices[row + 1][0];

			for (int i = from; i < till; i++) {
				TableCell tc = (TableCell) this.cells.elementAt(i);

				if (tc.isMerged()) {
					tc = (TableCell) this.cells.elementAt(tc.mergeGroup
							.getFirst());
				}

				width += tc.getWidth();
			}

			this.rowWidths[row] = width;
		}
	}

	/**
	 * Marks the row width and the table width stale, so the next getWidth recomputes them.
	 */
	public final void invalidateRowWidth(final int row) {
		if (row >= 0 && row <= this.rowCount) {
			this.rowWidths[row] = -1;
			this.cachedWidth = -1;
		}
	}

	public final int getRowHeight(final int row) {
		Assert.checkIndex(row, this.rowCount);
		return this.rowHeights[row];
	}

	/**
	 * Ends the row being filled at insertIndex. If insertIndex is inside the row, cells from it on
	 * move to a new following row, so row [3,4,5,6] with insertIndex 5 becomes [3,4] and [5,6]. At
	 * the row's end only newRowNext is set, so the next insertCell opens a new row. No cell leaves
	 * the list.
	 */
	public final void removeLastCell() {
		if (this.insertIndex >= 0) {
			final int row = this.rowOfCell(this.insertIndex);
			Assert.check(row != -1);

			// Get range:
			final int s = this.rowCellIndices[row][0];
			final int cellsInRow = this.insertIndex - s;
			Assert.check(cellsInRow > 0);

			// check if the insert position is not at the end of the current row:
			if (cellsInRow != this.rowCellIndices[row].length) {
				this.newRowNext = false;

				final int[][] newRowCellIndices = new int[this.rowCount + 1][];
				final int[] newRowHeights = new int[this.rowCount + 1];
				final int[] newRowWidths = new int[this.rowCount + 1];
				final int[] newRowLens = new int[this.rowCount + 1];

				// split the row at the insert position, copy others
				for (int r = 0; r < this.rowCount; r++) {
					if (r < row) {
						newRowCellIndices[r] = this.rowCellIndices[r];
						newRowHeights[r] = this.rowHeights[r];
						newRowWidths[r] = this.rowWidths[r];
						newRowLens[r] = -1;

					} else if (r > row) {
						newRowCellIndices[r + 1] = this.rowCellIndices[r];
						newRowHeights[r + 1] = this.rowHeights[r];
						newRowWidths[r + 1] = this.rowWidths[r];
						newRowLens[r + 1] = -1;

					} else {
						newRowLens[r] = -1;

						// first part of the row
						{
							final int[] left = new int[cellsInRow];

							for (int i = 0; i < cellsInRow; i++) {
								left[i] = this.rowCellIndices[row][i];
							}

							newRowCellIndices[r] = left;
						}

						final int[] right = new int[this.rowCellIndices[row].length
								- cellsInRow];

						// remaining cells go to the next row
						for (int i = 0; i < right.length; i++) {
							right[i] = this.rowCellIndices[row][i + cellsInRow];
						}

						newRowCellIndices[r + 1] = right;
					}
				}

				this.rowCount++;

				this.rowCellIndices = newRowCellIndices;
				this.rowHeights = newRowHeights;
				this.rowWidths = newRowWidths;
				this.rowLengths = newRowLens;

			} else {
				this.newRowNext = true;
			}
		}
	}

	/**
	 * Linear scan for the first cell whose end passes targetOffset. With lengths 4 and 6, offset 4
	 * gives cell 1 and offset 10 gives null.
	 */
	public final TableCursor findCursor(final int targetOffset) {
		if (this.cells != null) {
			int offset = 0;
			for (int i = 0; i < this.cells.size(); i++) {
				offset += ((TableCell) this.cells.elementAt(i)).getLength();
				if (offset > targetOffset) {
					return new TableCursor(this, i);
				}
			}
		}

		return null;
	}

	public final TableCursor newCursor(final int cellIndex) {
		return new TableCursor(this, cellIndex);
	}
}
