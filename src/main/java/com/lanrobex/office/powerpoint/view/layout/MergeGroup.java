/*
 * Keeps the ascending cell indices of one merged region of a TableGrid. searchPosition finds where
 * an index sits or belongs. addCell uses it to insert in order, and shiftIndices uses it to bump
 * indices when the grid inserts a cell ahead of them.
 */
package com.lanrobex.office.powerpoint.view.layout;

import java.util.Vector;

public final class MergeGroup {
	protected Vector cellIndices;

	public MergeGroup(final TableGrid layout, final int firstCellIndex) {
		this.table = layout;
		this.cellIndices = new Vector();
		this.cellIndices.add(Integer.valueOf(firstCellIndex));
	}
	
	/**
	 * Binary search that returns the position of index, or the position of the first larger
	 * element, or -1 when every element is smaller. With [2,5,8], 5 gives 1, 6 gives 2 and 9 gives
	 * -1; -1 makes addCell append.
	 */
	private int searchPosition(final int index) {
		final int vectorSize = this.cellIndices.size();

		int p = 0;
		int q = vectorSize - 1;

		int r;

		while (q - p > 1) {
			r = (q + p) / 2;

			final int value = ((Integer) this.cellIndices.get(r)).intValue();
			if (value <= index) {
				if (value < index) {
					p = r;

				} else {
					return r;
				}
			} else {
				q = r;
			}

			if (p >= q) {
				if (((Integer) this.cellIndices.get(p)).intValue() < index) {
					return p + 1;
				}
				return p;
			}
		}

		int newIndex = -1;
		if (((Integer) this.cellIndices.get(p)).intValue() < index) {
			if (((Integer) this.cellIndices.get(q)).intValue() < index) {
				newIndex = -1;
			} else {
				newIndex = q;
			}

		} else {
			newIndex = p;
		}

		return newIndex;
	}
	
	public final int getFirst() {
		return ((Integer) this.cellIndices.get(0)).intValue();
	}
	
	public final int getLast() {
		return ((Integer) this.cellIndices.get(this.cellIndices.size() - 1))
				.intValue();
	}
	
	public final void addCell(final int cellIndex) {
		final int position = this.searchPosition(cellIndex);
		if (position == -1) {
			this.cellIndices.add(Integer.valueOf(cellIndex));
		} else {
			this.cellIndices.insertElementAt(cellIndex, position);
		}
	}
	
	final TableGrid table;
	
	/**
	 * Adds one to each stored index from the position of from onward. For example, [2,5,8] with
	 * from 5 becomes [2,6,9], so the entries keep naming the same cells after the grid inserts at
	 * from.
	 */
	protected final void shiftIndices(final int from) {
		final int p = this.searchPosition(from);
		if (p != -1) 
		{
			int curIndex;
			final int n = this.cellIndices.size();

			for (int j = p; j < n; j++) {
				curIndex = ((Integer) this.cellIndices.get(j)).intValue();

				curIndex += 1;
				this.cellIndices.set(j, curIndex);
			}
		}
	}
}
