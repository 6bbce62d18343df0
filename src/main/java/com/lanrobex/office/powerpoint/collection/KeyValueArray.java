/*
 * Keeps int keys and Serializable values in parallel arrays, kept sorted by key over the first
 * count slots, with capacity rounded up to an even length. put, containsKey and findValue locate a
 * key through indexFor, and every insertion or removal goes through shiftElements, which moves the
 * tail and reallocates when needed.
 */
package com.lanrobex.office.powerpoint.collection;

import com.lanrobex.office.powerpoint.util2.IntArrays;
import java.io.Serializable;

public abstract class KeyValueArray implements Serializable {

	protected Object[] values;

	protected int[] keys;
	
	protected int count;
	
	public KeyValueArray() {
		this.allocate(2);
	}

	protected KeyValueArray(int size) {
		this.allocate(roundCapacity(size));
	}

	private void allocate(int capacity) {
		this.values = new Serializable[capacity];
		this.keys = new int[capacity];
		this.count = 0;
	}

	private static int roundCapacity(int capacity) {
		final int alignment = 2;
		// Rounds up to a multiple of 2: 5 gives 6, 4 stays 4, 0 gives 0.
		return ((capacity - 1 + alignment) / alignment) * alignment;
	}
	
	public final int lastKey() {
		if(count <= 0) {
			throw new IllegalStateException("No element.");
		}
		return this.keys[count - 1];
	}

	public final int keyAt(int index) {
		return this.keys[index];
	}
	
	/**
	 * Writes at slot count without growing the arrays, so the caller must have reserved capacity
	 * and supply keys in ascending order.
	 */
	protected final void append(int key, Serializable obj) {
		this.keys[this.count] = key;
		this.values[this.count] = obj;
		this.count++;
	}

	public final int size() {
		return this.count;
	}

	public final int put(int key, Serializable value) {
		int index = this.indexFor(key);
		int append;
		// An existing key is overwritten in place; otherwise the tail from index first moves right
		// by one slot.
		if(index < this.count && this.keys[index] == key) {
			append = -1;
		} else {
			append = this.shiftElements(index, 1);
		}
		this.values[index] = value;
		this.keys[index] = key;
		if(append != -1) {
			this.count = append;
		}
		return index;
	}

	public final Serializable valueAt(int index) {
		return (Serializable) this.values[index];
	}

	public final void removeRange(int start, int end) {
		if (start > end) {
			throw new IllegalArgumentException("End index large than start index.");
		}
		if (start < 0) {
			throw new IllegalArgumentException("Start index less than zero.");
		}
		if (end > this.count) {
			throw new IllegalArgumentException("End index large than count.");
		}
		// Moving the tail from end down to start drops the range: with count 5, removeRange(1, 3)
		// copies slots 3 and 4 to 1 and 2, leaving count 3.
		this.adjustCount(end, start - end);
	}
	
	public final boolean containsKey(int key) {
		int i = this.indexFor(key);
		return i < this.count && this.keys[i] == key;
	}
	
	public final int indexFor(int key) {
		return count > 0 ? IntArrays.lowerBound(this.keys, key, count) : 0;
	}
	
	protected final void adjustCount(int index, int value) {
		this.count = shiftElements(index, value);
	}

	protected final int shiftElements(int index, int value) {
		if (index < 0 || index > this.count) {
			throw new IndexOutOfBoundsException("Element count " + this.count
					+ " but index is " + index);
		}
		// 移动后段。
		int groupLength = this.count - index;
		// The new count is returned, not stored; callers assign it, and a negative value moves the
		// tail left.
		int newCount = this.count + value;
		if (newCount > this.values.length) {
			int newSize = roundCapacity(newCount);
			int[] newKeys = new int[newSize];
			Object newVals[] = new Serializable[newSize];
			System.arraycopy(this.values, 0, newVals, 0, index);
			System.arraycopy(this.keys, 0, newKeys, 0, index);
			if (groupLength > 0) {
				int newIndex = index + value;
				System.arraycopy(this.values, index, newVals, newIndex, groupLength);
				System.arraycopy(this.keys, index, newKeys, newIndex, groupLength);
			}
			this.values = newVals;
			this.keys = newKeys;
		} else if (groupLength > 0) {
			int newIndex = index + value;
			System.arraycopy(this.values, index, this.values, newIndex, groupLength);
			System.arraycopy(this.keys, index, this.keys, newIndex, groupLength);
		}
		// After a shrink, clears the freed value slots so they hold no references.
		for (int i = newCount; i < this.count; i++) {
			this.values[i] = null;
		}
		return newCount;
	}

	public final Serializable findValue(int key) {
		int i = this.indexFor(key);
		// Returns the value in the lower-bound slot, which can belong to a larger key than the one
		// asked for; null only past the last key.
		return i < this.count ? (Serializable)this.values[i] : null;
	}
	
}
