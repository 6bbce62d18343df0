/*
 * Maps positions, checked to be at least 0, to Serializable values held in a BlockTree, locating
 * the block through the tree keys and then the slot by lower bound on the block's local keys. The
 * size field counts inserts below the current last position and is the counter PositionIterator
 * checks. writeExternal and readExternal share one layout: a block count, then per block its key,
 * its element count and pairs of local key and value.
 */
package com.lanrobex.office.powerpoint.collection;

import com.shared.lang.check.Checks;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

public final class PositionList implements PositionSequence, Externalizable {


	/** 修改计数。 */
	protected int size;

	/** 块数组。 */
	protected BlockTree tree;

	
	public PositionList() {
		this.tree = new BlockTree();
	}


	@Override
	public final int findPosition(int position) {
		Checks.checkNamedArgument(position >= 0, "position");
		// With positions 3 and 8 stored, findPosition(5) returns 8 and findPosition(9) returns -1.
		int index = this.tree.indexFor(position);
		int result;
		if(index < this.tree.size()) {
			LeafBlock block = (LeafBlock) Checks.checkNotNull(this.tree.valueAt(index));
			int offset = block.indexFor(this.tree.toLocalIndex(index, position));
			Checks.checkIndex(offset, block.size());
			result = this.tree.toGlobalIndex(index, block.keyAt(offset));
		} else {
			result = -1;
		}
		return result;
	}


	@Override
	public final void insert(Object v, int position) {
		Serializable value = (Serializable)v;
		Checks.checkNotNull(value);
		Checks.checkNamedArgument(position >= 0, "position");
		// Read before the tree changes, so the comparison uses the old last position; an insert at
		// or beyond it leaves the counter alone.
		int last = this.tree.lastKey();
		if(position < last) {
			this.size++;
		}
		this.tree.insert(value, position);
	}


	@Override
	public final BidirectionalIterator iterator(int position) {
		Checks.checkArgument(position >= 0);
		return new PositionIterator(this, position);
	}


	@Override
	public final int previousKey(int position) {
		Checks.checkNamedArgument(position >= 0, "position");
		int index = this.tree.indexFor(position);
		if(index < this.tree.size()) {
			LeafBlock block = (LeafBlock) Checks.checkNotNull(this.tree.valueAt(index));
			int offset = block.indexFor(this.tree.toLocalIndex(index, position));
			Checks.checkIndex(offset, block.size());
			if(offset > 0) {
				int key = block.keyAt(offset - 1);
				return this.tree.toGlobalIndex(index, key);
			}
		}
		// Reached when the slot is first in its block or the position is past every key; the
		// previous block's tree key is its largest global position. With 3 and 8 stored,
		// previousKey(3) is -1 and previousKey(20) is 8.
		if(index > 0 && ((LeafBlock)this.tree.valueAt(index - 1)).size() > 0) {
			return this.tree.keyAt(index - 1);
		} else {
			return -1;
		}
	}


	@Override
	public final Object valueAt(int position) {
		Checks.checkNamedArgument(position >= 0, "position");
		int index = this.tree.indexFor(position);
		if(index < this.tree.size()) {
			LeafBlock block = (LeafBlock)this.tree.valueAt(index);
			// findValue matches the first key not below the local position, so valueAt(5) with 3
			// and 8 stored returns the value at 8.
			return block.findValue(this.tree.toLocalIndex(index, position));
		}
		return null;
	}


	@Override
	public final void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		int treeCount = in.readInt();
		// Presizing both levels gives append room; this replaces the default tree built by the
		// no-arg constructor, and size is not read from the stream.
		BlockTree tree = new BlockTree(treeCount);
		for (int i = 0; i < treeCount; i++) {
			int key = in.readInt();
			int blockCount = in.readInt();
			LeafBlock block = new LeafBlock(blockCount);
			for (int j = 0; j < blockCount; j++) {
				int blockKey = in.readInt();
				Object blockValue = in.readObject();
				block.append(blockKey, (Serializable)blockValue);
			}
			tree.append(key, block);
		}
		this.tree = tree;
	}


	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		// Prints every slot of the first block's key array up to its capacity, not its count, with
		// keys as stored locally.
		int[] keys = ((KeyValueArray) this.tree.values[0]).keys;
		for (int i = 0; i < keys.length; i++) {
			builder.append("index ");
			builder.append(i);
			builder.append(" = ");
			builder.append(keys[i]);
			builder.append("\n");
		}
		return builder.toString();
	}


	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
	
		int count = this.tree.size();
		out.writeInt(count);
		for (int i = 0; i < count; i++) {
			out.writeInt(this.tree.keyAt(i));
			LeafBlock block = (LeafBlock)this.tree.valueAt(i);
			int blockCount = block.size();
			out.writeInt(blockCount);
			for (int j = 0; j < blockCount; j++) {
				out.writeInt(block.keyAt(j));
				out.writeObject(block.valueAt(j));
			}
		}
	}

}
