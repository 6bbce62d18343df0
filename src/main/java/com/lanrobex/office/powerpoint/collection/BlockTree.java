/*
 * Stores values in two levels: the inherited arrays hold LeafBlock instances keyed by the largest
 * global position each one holds, and each leaf keeps its positions relative to the key of the
 * block before it. insert finds the block through those keys, then fills that leaf, splits it once
 * it holds 512 entries, or appends a new leaf. toLocalIndex and toGlobalIndex convert positions
 * between the two levels.
 */
package com.lanrobex.office.powerpoint.collection;

import java.io.Serializable;

public final class BlockTree extends KeyValueArray {

	
	public BlockTree() {
		LeafBlock leaf = new LeafBlock();
		// Key Integer.MIN_VALUE makes the first insert at any position p land in this leaf and
		// raise the key to p.
		keys[0] = Integer.MIN_VALUE;
		this.values[0] = leaf;
		this.count = 1;
	}
	
	protected BlockTree(int size) {
		super(size);
	}

	public final int toGlobalIndex(int treeIndex, int blockLocalIndex) {
		return treeIndex > 0 ? blockLocalIndex + this.keys[treeIndex - 1] : blockLocalIndex;
	}
	
	public final void insert(Serializable value, int position) {
		if(count <= 0) {
			throw new IllegalStateException();
		}
		int index = this.indexFor(position);
		if(index == count) {
			index--;
		}
		LeafBlock block = (LeafBlock)this.valueAt(index);
		int localIndex = this.toLocalIndex(index, position);
		// 块未满(512)或键已存在时直接放入，否则拆分。
		if(block.size() < 512 || block.containsKey(localIndex)) {
			block.put(localIndex, value);
			if(position > this.keys[index]) {
				this.keys[index] = position;
			}
		} else {
			int maxPos = this.lastKey();
			int tailIndex = index + 1;
			LeafBlock tailBlock = new LeafBlock();
			if(position <= maxPos) {
				this.adjustCount(tailIndex, 1);
				try {
					block.splitAndInsert(localIndex, value, tailBlock);
				} catch (RuntimeException e) {
					// Closes the slot opened above, so the tree keeps its old blocks if the split
					// throws.
					this.adjustCount(tailIndex + 1, -1);
					throw e;
				} catch (Error e) {
					this.adjustCount(tailIndex + 1, -1);
					throw e;
				}
				// Must run before the tail key is set, because toGlobalIndex for tailIndex adds
				// keys[index].
				this.keys[index] = this.toGlobalIndex(index, block.lastKey());
				this.values[tailIndex] = tailBlock;
				this.keys[tailIndex] = this.toGlobalIndex(tailIndex, tailBlock.lastKey());
			} else {
				if (tailIndex != count) {
					throw new IllegalStateException();
				}
				int newCount = this.shiftElements(tailIndex, 1);
				tailBlock.append(this.toLocalIndex(tailIndex, position), value);
				this.values[tailIndex] = tailBlock;
				this.keys[tailIndex] = this.toGlobalIndex(tailIndex, tailBlock.lastKey());
				// count is stored only after the new leaf is in place, so a failing append leaves
				// the old count.
				count = newCount;
			}
		}
	}


	public final int toLocalIndex(int treeIndex, int globalIndex) {
		// With block keys 510 and 1022, global position 700 in tree index 1 becomes local 190.
		return treeIndex > 0 ? globalIndex - this.keys[treeIndex - 1] : globalIndex;
	}
	
		
}
