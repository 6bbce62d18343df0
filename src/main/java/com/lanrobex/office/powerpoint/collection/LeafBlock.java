/*
 * Splits a full leaf into two halves while inserting one new position, rebasing the upper half's
 * keys so they become relative to the last key left in this block. BlockTree passes a new empty
 * LeafBlock as second.
 */
package com.lanrobex.office.powerpoint.collection;

import java.io.Serializable;

public final class LeafBlock extends KeyValueArray {

	
	public LeafBlock() {}


	protected LeafBlock(int size) {
		super(size);
	}

	public final void splitAndInsert(int position, Serializable value,
			LeafBlock second) {
		if (this.count <= 1) {
			throw new IllegalStateException("At least two element.");
		}
		// position must not already be present; BlockTree checks containsKey before calling.
		int index = this.indexFor(position);
		// With keys 10, 20, 30, 40 and position 35: offset 2, firstKey 20, index 3, so second gets
		// 10, 15, 20 and this keeps 10, 20.
		int offset = this.count >> 1;
		int length = this.count - offset;
		int firstKey = this.keys[offset - 1];

		if (index >= offset) {
			// 在第二块插入
			int secondIndex = index - offset;
			second.adjustCount(0, length + 1);
			for (int i = 0; i < secondIndex; i++) {
				second.keys[i] = this.keys[offset + i] - firstKey;
			}
			System.arraycopy(values, offset, second.values, 0, secondIndex);
			second.keys[secondIndex] = position - firstKey;
			second.values[secondIndex] = value;
			for (int i = secondIndex; i < length; i++) {
				second.keys[i + 1] = this.keys[offset + i] - firstKey;
			}
			System.arraycopy(values, index, second.values, secondIndex + 1, this.count - index);
			this.removeRange(offset, this.count);
		} else {
			// 在第一块插入
			second.adjustCount(0, length);
			for (int i = 0; i < length; i++) {
				second.keys[i] = this.keys[offset + i] - firstKey;
			}
			System.arraycopy(values, offset, second.values, 0, length);
			this.removeRange(offset, this.count);
			this.adjustCount(index, 1);
			this.keys[index] = position;
			this.values[index] = value;
		}
	}

}
